/*
 * Checks MainActivity's start against StartFlow.server. The first launch logs in a device user and
 * fetches and groups the models, and a second launch groups the list cached in SpUtil. A missing
 * network or a refused domain leaves the models unloaded. Each start test reads templateCalls
 * before launching and compares it afterwards, so server fetches are counted, not assumed.
 * BaseViewModel.launchIO is also checked to turn a thrown ExceptionUtil into a toast message.
 */
package com.zalnonix.brainpix.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.StartFlow
import com.zalnonix.brainpix.bean.UserInfo
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import com.zalnonix.brainpix.utils.ExceptionUtil
import com.zalnonix.brainpix.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * A getter, so every use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startRegistersTheUserAndGroupsTheModelsAndTheNextStartUsesTheCachedList() {
        // Read before launching, so the later checks compare by difference rather than by an
        // absolute count.
        val calls = StartFlow.server.app.templateCalls
        val first = StartFlow.launch()
        // Waits for the adapter as well as the grouped map, because the gallery's item count is
        // checked below.
        StartFlow.waitUntil { first.getLocalViewModel().groupedModels.value != null && StartFlow.gallery(first).adapter != null }

        // The virtual login stored the user the stand-in registered for this device.
        val stored = SpUtil.getObject("userInfo", UserInfo::class.java)!!
        assertEquals(StartFlow.server.app.users.values.single()["uid"], stored.uid)
        assertTrue(stored.isLogin && !stored.isVip)

        // Categories by descending id, the random category 996 first; each starts with its random
        // entry; the model without a category is left out; "Indian girl" is the banner's model.
        val groups = first.getLocalViewModel().groupedModels.value!!
        assertEquals(listOf(996, 214, 213, 197, 196, 195), groups.keys.toList())
        // Each category's first entry has the negated category id, so category 996 starts with
        // model -996 and 214 with -214.
        groups.forEach { (cid, list) -> assertEquals(-cid, list[0].id) }
        // After its random entry, category 196 holds models 3 and 4, in that order.
        assertEquals(listOf(3, 4), groups.getValue(196).drop(1).map { it.id })
        assertEquals(9, StartFlow.gallery(first).adapter!!.itemCount)
        // Exactly one template request for the first start.
        assertEquals(calls + 1, StartFlow.server.app.templateCalls)
        // The banner switches the pager to page 1, the same page a tapped home model opens.
        first.onBannerClick()
        assertEquals(1, first.binding.viewPager.currentItem)

        // The next start groups the cached list and asks the server for no models.
        val cached = SpUtil.getList("modelList_all", Array<AiModelEntity>::class.java)
        assertEquals(10, cached.size)
        // Read back by their types alone, as a list and as a map.
        assertEquals(cached, SpUtil.getList<AiModelEntity>("modelList_all"))
        // Stored by id, so getMap can be checked to rebuild an Int-keyed map from its type
        // arguments alone.
        SpUtil.putMap("models_by_id", cached.associateBy { it.id })
        assertEquals(cached[2], SpUtil.getMap<Int, AiModelEntity>("models_by_id")!![cached[2].id])
        val second = StartFlow.launch()
        StartFlow.waitUntil { second.getLocalViewModel().groupedModels.value != null }
        // Gives any late fetch time to happen before the count is compared, so a second request
        // would be caught.
        StartFlow.idle(1000)
        assertEquals(groups.keys.toList(), second.getLocalViewModel().groupedModels.value!!.keys.toList())
        // Still one more than before the first launch, so the second start made no template
        // request.
        assertEquals(calls + 1, StartFlow.server.app.templateCalls)
    }

    @Test
    fun aBackgroundBlockThatThrowsIsToastedNotThrown() {
        val model = BaseViewModel()
        // The block throws inside the background coroutine, and its message is expected to surface
        // as toastMessage.
        model.launchIO { throw ExceptionUtil("disk full") }
        // The block runs off the main thread, so the test polls until the message arrives.
        StartFlow.waitUntil { model.toastMessage.value != null }
        assertEquals("disk full", model.toastMessage.value)
    }

    @Test
    fun withoutNetworkTheStartSaysSoAndLoadsNothing() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the start treats the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null)
        val calls = StartFlow.server.app.templateCalls
        val activity = StartFlow.launch()
        // Lets any start work run, so the unchanged template count shows that no fetch was
        // attempted.
        StartFlow.idle(1000)
        assertEquals(app.getString(R.string.main_network_error), ShadowToast.getTextOfLatestToast())
        assertNull(activity.getLocalViewModel().groupedModels.value)
        assertEquals(calls, StartFlow.server.app.templateCalls)
    }

    @Test
    fun aRefusedDomainAsksToRetryAndLoadsNothing() {
        // With this machineId changed, the launch gets the retry toast instead of models.
        StartFlow.server.machineId = "other"
        try {
            val calls = StartFlow.server.app.templateCalls
            val activity = StartFlow.launch()
            StartFlow.waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.main_network_error_retry), ShadowToast.getTextOfLatestToast())
            StartFlow.idle(1000)
            assertNull(activity.getLocalViewModel().groupedModels.value)
            assertEquals(calls, StartFlow.server.app.templateCalls)
        } finally {
            // Restored in finally, so later tests see the server's usual machineId even when an
            // assertion fails.
            StartFlow.server.machineId = "20-201"
        }
    }
}
