/*
 * Checks under Robolectric that the dynamite loader proxies answer from the modules map of the
 * DynamiteLoaderService they wrap. A held module reports its version and an unknown one reports 0.
 * Loads the test expects to succeed give back the caller's own application, and the rest give
 * null.
 */
package dynamite.loader

import app.wrapper.ObjectWrapper
import com.google.android.gms.dynamic.IObjectWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playservices.DynamiteLoaderService

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamiteLoaderTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The caller's context, wrapped for the binder as the loader expects. */
    private val context = ObjectWrapper.Stub.asInterface(com.google.android.gms.dynamic.ObjectWrapper.wrap(app).asBinder())

    /**
     * Turns a returned binder back into the object it wraps, so that results can be compared by
     * identity with app.
     */
    private fun unwrap(wrapper: ObjectWrapper?): Any? =
        com.google.android.gms.dynamic.ObjectWrapper.unwrap<Any>(IObjectWrapper.Stub.asInterface(wrapper!!.asBinder()))

    @Test
    fun loadsModulesItsServiceHolds() {
        val loader = DynamiteLoaderProxy(DynamiteLoaderService(false).apply { modules["pix"] = 3 })
        assertEquals(DynamiteLoaderService.VERSION, loader.version)
        assertEquals(3, loader.getModuleVersion(context, "pix", false))
        assertEquals(0, loader.getModuleVersionFallback(context, "other", true))
        assertSame(app, unwrap(loader.createModuleContext(context, "pix", 3)))
        assertSame(app, unwrap(loader.loadModuleWithTime(context, "pix", false, 1L)))
        // The service holds version 3 for pix, and this asks for 4, so the test expects null. The
        // V2 call below asks for 2 and expects the context.
        assertNull(loader.loadModule(context, "pix", 4))
        assertNull(loader.loadModuleWithCreator(context, "other", 1, context))

        val v2 = DynamiteLoaderV2Proxy(DynamiteLoaderService(true).apply { modules["pix"] = 3 })
        assertSame(app, unwrap(v2.createModuleContextV2(context, "pix", 2, context)))
        assertNull(v2.loadModuleWithCreatorV2(context, "pix", 5, context))
    }
}
