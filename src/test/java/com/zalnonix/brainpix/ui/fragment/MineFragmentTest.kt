/*
 * Checks MineFragment, and the About and WebView screens reached from it, after a full start whose
 * login registers one user on StartFlow.server. makeVip edits that user's record in the server's
 * map. Calling openMine again then relaunches, so the new login reads the VIP end. openMine clears
 * FirebaseAnalytics.events after login, so the analytics test sees only events from its own taps
 * and screens.
 */
package com.zalnonix.brainpix.ui.fragment

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.StartFlow
import com.zalnonix.brainpix.bean.UserInfo
import com.zalnonix.brainpix.ui.activity.AboutActivity
import com.zalnonix.brainpix.ui.activity.MainActivity
import com.zalnonix.brainpix.ui.activity.PayActivity
import com.zalnonix.brainpix.ui.activity.WebViewActivity
import com.zalnonix.brainpix.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The mine tab, About and the policy page, opened from the app's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server get() = StartFlow.server

    @Before
    fun setUp() {
        synchronized(server.app.users) { server.app.users.clear() }
        UserManager.liveUser.value = UserInfo()
    }

    /** Starts the app, waits for its virtual login and opens the mine tab from its tab button. */
    private fun openMine(): Pair<MainActivity, MineFragment> {
        val main = StartFlow.launch()
        StartFlow.waitUntil { UserManager.isLogin2() }
        // Cleared after login, so start-up events do not reach the analytics check.
        FirebaseAnalytics.events.clear()
        main.binding.rlItem2.performClick()
        StartFlow.idle(100)
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    /** Makes the stand-in's only user VIP until end (seconds), as a reported purchase does. */
    private fun makeVip(end: Long) = synchronized(server.app.users) {
        val entry = server.app.users.entries.single()
        // Replaces the entry's map with a copy in which vip is added or overwritten.
        entry.setValue(entry.value + ("vip" to listOf(mapOf("id" to "1", "auth_type" to "1", "auth_value" to end))))
    }

    @Test
    fun aFreeUserSeesTheIdAndTheFreeUsesAndTheBannerOpensPay() {
        SpUtil.putInt("freeChance", 2)
        val (main, mine) = openMine()
        val uid = server.app.users.values.single()["uid"]
        // The label is "ID:" followed by the uid the server stored.
        assertEquals("ID:$uid", mine.binding.tvId.text.toString())
        assertEquals("2", mine.binding.tvChance.text.toString())
        // A free user has no end date to show.
        assertEquals(View.GONE, mine.binding.rlDuration.visibility)
        assertEquals(View.VISIBLE, mine.binding.vipLayout.visibility)

        mine.binding.vipLayout.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PayActivity::class.java.name, intent.component!!.className)
        assertEquals("我的-PRO广告banner", intent.getStringExtra("from"))
    }

    @Test
    fun aVipUserSeesTheEndDateAndAForeverVipNoBanner() {
        // A first start registers the user, so makeVip has an entry to edit.
        openMine()
        // 30 days ahead in epoch seconds, 30 × 86400 = 2592000 s.
        val end = System.currentTimeMillis() / 1000 + 30 * 86400L
        makeVip(end)
        val (_, mine) = openMine()
        assertEquals(View.VISIBLE, mine.binding.rlDuration.visibility)
        // The end instant as a date in the device's time zone, in ISO yyyy-MM-dd form.
        assertEquals(LocalDate.ofInstant(Instant.ofEpochSecond(end), ZoneId.systemDefault()).toString(), mine.binding.tvDuration.text.toString())
        assertEquals(View.VISIBLE, mine.binding.vipLayout.visibility)

        // 100 × 365 × 86400 s ahead; an end this far away shows as Forever and hides the banner.
        makeVip(System.currentTimeMillis() / 1000 + 100 * 365 * 86400L)
        val (_, forever) = openMine()
        assertEquals("Forever", forever.binding.tvDuration.text.toString())
        assertEquals(View.GONE, forever.binding.vipLayout.visibility)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndSaysSo() {
        val (_, mine) = openMine()
        // A 2048-byte file in a subfolder of cacheDir, standing for an image cache entry.
        val file = File(context.cacheDir, "glide/cover.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        mine.binding.rlClear.performClick()
        // Clearing deletes the files but keeps their folder.
        assertFalse(file.exists())
        assertTrue(file.parentFile!!.exists())
        assertEquals(context.getString(R.string.mine_clear_finish), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePolicyPageOfTheStandIn() {
        val (main, mine) = openMine()
        mine.binding.rlAbout.performClick()
        // Built from the intent MineFragment asked to start.
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("About", about.binding.titleAbout.binding.tvHeader.text.toString())
        assertEquals("Version 1.0.0.0", about.binding.tvVersion.text.toString())

        about.binding.tvPolicy.performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        // lastLoadedUrl is the address the WebView was told to load.
        val url = shadowOf(web.binding.webView).lastLoadedUrl
        assertEquals(server.url + "/privacy.html", url)
        // Fetches the page from server.url to show it really serves the policy.
        assertTrue(URL(url).readText().contains("Privacy policy"))
        assertEquals("Privacy policy", web.binding.titleView.binding.tvHeader.text.toString())
        web.binding.titleView.binding.ivBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun clicksCashierAndViewEventsReachAnalyticsWithVersionAndUser() {
        val (main, mine) = openMine()
        mine.binding.rlAbout.performClick()
        // Consumes the About intent, so the next call returns the pay intent.
        shadowOf(main).nextStartedActivity
        mine.binding.vipLayout.performClick()
        // Built and set up only so PayActivity logs its view event.
        Robolectric.buildActivity(PayActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val uid = server.app.users.values.single()["uid"]
        // Keeps only events named Hd. Each one's version and user params are checked, then the
        // event is reduced to its name plus its other hd_ params sorted by key.
        val events = FirebaseAnalytics.events.filter { it.first.startsWith("Hd") }.map { (name, params) ->
            assertEquals("1.0.0.0_online", params!!.getString("hd_app_version"))
            assertEquals(uid, params.getString("hd_user_id"))
            listOf(name) + params.keySet().filter { it.startsWith("hd_") && it != "hd_app_version" && it != "hd_user_id" }.sorted().map { "$it=" + params.getString(it) }
        }
        // Expected in firing order: the tab click, the About click, the cashier event from the
        // banner, then PayActivity's view event.
        assertEquals(listOf(
            listOf("HdEventClick", "hd_click_type=按钮", "hd_name=", "hd_title=我的"),
            listOf("HdEventClick", "hd_click_type=按钮", "hd_name=关于我们", "hd_title=我的"),
            listOf("HdEventCashier", "hd_aname=常规收银台", "hd_name=我的-PRO广告banner"),
            listOf("HdEventView", "hd_name=", "hd_title=常规收银台"),
        ), events)
    }
}
