package com.module.imageeffect

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import backend.BackendServer
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.entity.ResultAiDrawTemplate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEffectModuleTest {

    companion object {
        val server: BackendServer by lazy { BackendServer().start() }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("brainpix.backend", server.url)
        initialize()
    }

    /** Initialises the module as the app does and waits until the server time has set it up. */
    private fun initialize(): Int {
        val before = server.effects.timeRequests.get()
        ImageEffectModule.initialize(app, "device-1", "brainpix", productId = "599")
        val field = ImageEffectModule::class.java.getDeclaredField("uploadFileRepository").apply { isAccessible = true }
        field.set(ImageEffectModule, null)
        Cb().await { field.get(ImageEffectModule) != null }
        return server.effects.timeRequests.get() - before
    }

    private fun bitmap(color: Int, width: Int = 64, height: Int = 48): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun assertInverted(color: Int, picture: Bitmap) {
        val pixel = picture.getPixel(picture.width / 2, picture.height / 2)
        listOf(Color::red, Color::green, Color::blue).forEach { assertEquals(255.0 - it(color), it(pixel).toDouble(), 12.0) }
    }

    @Test
    fun initSyncsServerTimeRetriesAndSendsTheUserFields() {
        server.effects.timeFailures = 2
        assertEquals(3, initialize())
        server.effects.timeFailures = 9
        assertEquals(4, initialize())
        ImageEffectModule.setComParams("uid-7", "token-7", "name-7")
        val cb = calls({ ImageEffectModule.intelligencePoem("春风", it) }).single()
        ImageEffectModule.setComParams("", "", "")
        assertNotNull(cb.result)
        assertEquals("uid-7", server.effects.lastFields["user_id"])
        assertEquals("name-7", server.effects.lastFields["account"])
    }

    @Test
    fun aiPaintingMakesAPictureOfTheAskedSize() {
        val param = """{"prompt":"a red fox","negative_prompt":"","models":"m","width":320,"height":200,"steps":20,"scale":7.0,"seed":"-1"}"""
        val (forParm, painting, text) = calls(
            { ImageEffectModule.aiPaintingForParm(null, param, it) },
            { ImageEffectModule.aiPainting("", "m", it, bitmap(Color.RED), prompt = "fox", num = 2, width = 256, height = 128) },
            { ImageEffectModule.textToImage(null, "fox", it, "1", 1, 160, 96, 20, 7f, "euler", "v1", false) },
        )
        assertTrue(forParm.events.any { it.startsWith("task ") && it.endsWith("aiPainting") })
        forParm.picture().let { assertEquals(320 to 200, it.width to it.height) }
        text.picture().let { assertEquals(160 to 96, it.width to it.height) }
        val list = Cb().also { ImageEffectModule.aiDrawResult(painting.result as String, it) }.await().result as List<*>
        assertEquals(2, list.size)
        val (category, template) = calls({ ImageEffectModule.aiDrawCategory(3, it) }, { ImageEffectModule.aiDrawTemplate(3, 31, 1, 4, it) })
        assertEquals(31, (category.result as ResultAiDrawCategory).data[0].id)
        assertEquals(31, (template.result as ResultAiDrawTemplate).data[0].category_id)
    }
}
