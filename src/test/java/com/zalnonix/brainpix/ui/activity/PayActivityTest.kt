/*
 * Exercises PayActivity, reached from the home screen's PRO badge, against StartFlow.server and
 * BillingClient's test switches. setUp empties the server's users and orders and resets
 * UserManager's user, so each test begins unregistered and unpaid. tearDown turns paidByTest off
 * again. A purchase counts only once an order appears on the server and UserManager reports VIP.
 * Restore, payment while offline and an empty product catalogue cover the failure paths.
 */
package com.zalnonix.brainpix.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.android.billingclient.api.BillingClient
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.StartFlow
import com.zalnonix.brainpix.bean.UserInfo
import com.zalnonix.brainpix.ui.fragment.HomeFragment
import com.zalnonix.brainpix.utils.UserManager
import org.junit.After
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

/** The pay screen, opened from the app's start, on the billing and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads StartFlow.server as it currently is.
     */
    private val server get() = StartFlow.server

    @Before
    fun setUp() {
        // Cleared under the map's own lock, the same lock the tests take whenever they change
        // users.
        synchronized(server.app.users) { server.app.users.clear() }
        server.pay.orders.clear()
        // A fresh UserInfo drops any login or VIP left over from an earlier test.
        UserManager.liveUser.value = UserInfo()
    }

    @After
    fun tearDown() {
        // paidByTest is shared state on BillingClient, so leaving it on would make later tests'
        // purchases succeed.
        BillingClient.paidByTest = false
    }

    /** Starts the app, waits for its virtual login and opens the pay screen from the PRO badge. */
    private fun openPay(): PayActivity {
        val main = StartFlow.launch()
        // Login must finish before the badge is tapped, so the pay screen has a user to bill.
        waitFor { UserManager.isLogin2() }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        home.requireView().findViewById<View>(R.id.ivPro).performClick()
        // Robolectric records the started intent without launching it, so PayActivity is built
        // from the intent MainActivity asked to start.
        val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return pay
    }

    private fun idle(ms: Long = 0) = StartFlow.idle(ms)

    private fun waitFor(condition: () -> Boolean) = StartFlow.waitUntil(condition = condition)

    /**
     * If no toast was shown, toString turns the null into the text "null" instead of throwing.
     */
    private fun lastToast(): String = ShadowToast.getTextOfLatestToast().toString()

    @Test
    fun showsThePricesAndPayEndsUnpaid() {
        val pay = openPay()
        val binding = pay.binding
        // The prices are filled in asynchronously, so the test polls until the last price field
        // has text.
        waitFor { binding.tvDesc16.text.isNotEmpty() }
        assertEquals("$3.99", binding.tvPrice2.text.toString())
        assertEquals("$19.99", binding.tvDesc12.text.toString())
        assertEquals("$29.99", binding.tvDesc16.text.toString())
        assertEquals("$149.95", binding.tvDesc17.text.toString())
        // The first-day offer with its countdown to midnight shows for the lifetime plan.
        assertEquals(View.VISIBLE, binding.clLifetimePay.visibility)
        // Only the two-digit hour format is checked, because the countdown value depends on the
        // current time.
        assertTrue(binding.tvHour.text.matches(Regex("\\d\\d")))

        // paidByTest is still off, so this purchase does not complete: no order, no VIP, and the
        // screen stays open.
        binding.lavPay.performClick()
        idle(1000)
        assertTrue(server.pay.orders.isEmpty())
        assertFalse(UserManager.isVip2())
        assertFalse(pay.isFinishing)

        // The title bar's right view closes the screen.
        binding.titleVip.rightView.performClick()
        assertTrue(pay.isFinishing)
    }

    @Test
    fun aPaidPurchaseIsReportedAndMakesTheUserVip() {
        val pay = openPay()
        waitFor { pay.binding.tvDesc12.text.isNotEmpty() }
        // Turned on only after the prices load, so only the purchase below is paid.
        BillingClient.paidByTest = true
        pay.binding.rlYearly.performClick()
        pay.binding.lavPay1.performClick()
        waitFor { pay.isFinishing }
        assertEquals(context.getString(R.string.payment_success), lastToast())
        val order = server.pay.orders.values.single()
        // The yearly plan selected through rlYearly is reported as package 713.
        assertEquals(713, order.packageId)
        assertTrue(order.reported)
        assertTrue(UserManager.isVip2())
        // The yearly plan makes the user VIP but not forever VIP.
        assertFalse(UserManager.isForeverVip2())
    }

    @Test
    fun restoreFindsAPurchaseOnlyWhenThereIsOne() {
        val pay = openPay()
        waitFor { pay.binding.tvDesc16.text.isNotEmpty() }
        pay.binding.tvRestore.performClick()
        idle(1000)
        // Before any purchase, restore finds nothing and the user stays free.
        assertEquals(context.getString(R.string.cashier_restore_no_product), lastToast())
        assertFalse(UserManager.isVip2())

        // Paid while offline: the report fails and the purchase stays with the store.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network is kept, so it can be put back before the restore.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        BillingClient.paidByTest = true
        pay.binding.lavPay.performClick()
        // The failed report's toast arrives asynchronously, so the test polls for it.
        waitFor { lastToast() == context.getString(R.string.payment_fail) }
        assertTrue(server.pay.orders.isEmpty())
        assertFalse(UserManager.isVip2())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Back online, restore reports the purchase the store kept.
        pay.binding.tvRestore.performClick()
        waitFor { pay.isFinishing }
        assertEquals(context.getString(R.string.cashier_restore_success), lastToast())
        // lavPay bought package 712, and restoring it makes the user forever VIP.
        assertEquals(712, server.pay.orders.values.single().packageId)
        assertTrue(UserManager.isForeverVip2())
    }

    @Test
    fun productsThatFailToLoadCloseTheScreen() {
        // A copy is taken before clearing, because catalogue is shared and is refilled in finally.
        val catalogue = BillingClient.catalogue.toList()
        BillingClient.catalogue.clear()
        try {
            val pay = openPay()
            // showedToast searches every toast shown, not only the latest one.
            assertTrue(ShadowToast.showedToast(context.getString(R.string.main_network_error_retry)))
            // Restoring needs the products.
            ShadowToast.reset()
            pay.binding.tvRestore.performClick()
            idle()
            // Restore without loaded products fails at once with cashier_load_fail.
            assertEquals(context.getString(R.string.cashier_load_fail), lastToast())
            idle(1000)
            // The screen closes only after an idle of 1000 ms.
            assertTrue(pay.isFinishing)
        } finally {
            // Refilled even if an assertion fails, so later tests still load products.
            BillingClient.catalogue.addAll(catalogue)
        }
    }
}
