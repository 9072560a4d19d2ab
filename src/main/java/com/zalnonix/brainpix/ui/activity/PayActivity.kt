/*
 * Shows a purchase screen with three plans (lifetime, yearly, weekly) and hands the chosen plan to
 * GooglePayViewModel for payment. onCreate logs where the user came from and works out whether
 * today is the user's first day. It then starts a countdown, registers the view-model observers
 * and starts the connection, and finally preselects the lifetime item. Tapping a plan updates
 * selectedSku and the highlighted item, and either pay button sends selectedSku to startPay.
 * Prices, loading state and messages come back through the observers; a failed product load or a
 * resource message shows a toast and then finishes the screen after a delay.
 */
package com.zalnonix.brainpix.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import app.ui.binding.VipPurchaseBinding
import com.nordera.common.utils.DateUtil
import com.nordera.common.utils.NavigationUtil
import com.nordera.common.utils.SpUtil
import com.nordera.common.utils.TimeCountListener
import com.nordera.common.utils.TimeCountUtil
import com.nordera.common.utils.ToastUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.LoadProductStatus
import com.zalnonix.brainpix.bean.SkuType
import com.zalnonix.brainpix.extension.observe
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.utils.SpCache
import com.zalnonix.brainpix.viewmodel.GooglePayViewModel
import com.zalnonix.brainpix.widget.CommonTitleView

class PayActivity : BaseActivity<VipPurchaseBinding>(R.layout.activity_pay), TimeCountListener {
    /**
     * Read by onPayClick and changed only by the plan click listeners in bindClicks.
     */
    private var selectedSku: SkuType = SkuType.SkuForever
    /**
     * Null until the first selectPayItem call, so that first call has nothing to deselect.
     */
    private var curPayItem: RelativeLayout? = null

    /**
     * Assigned in checkFirstDay during onCreate; onDestroy cancels it and relies on that
     * assignment having happened.
     */
    private lateinit var timer: TimeCountUtil
    private val payItemLayouts: ArrayList<RelativeLayout> by lazy {
        arrayListOf(
            binding.rlLifetime,
            binding.rlYearly,
            binding.rlWeekly
        )
    }
    /**
     * A plain instance rather than one obtained from a ViewModel provider, so it is created again
     * with each activity instance.
     */
    private val googlePayViewModel: GooglePayViewModel by lazy { GooglePayViewModel() }

    companion object {
        /**
         * from is stored as the "from" extra, which onCreate reads back for the cashier event and
         * setHdNames.
         */
        fun start(context: Context, from: String) {
            val bundle = bundleOf("from" to from)
            NavigationUtil.navigate(
                context,
                PayActivity::class.java,
                bundle
            )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading){
            showLoading(false)
        }else{
            hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStatusBarView(binding.titleVip.getStatusBar())
        // A missing extra becomes an empty string, so the analytics calls always get a non-null
        // source.
        val from = intent.getStringExtra("from") ?: ""
        FirebaseUtil.logCashierEvent(
            from,
            "常规收银台"
        )
        FirebaseUtil.logViewEvent("常规收银台", "")
        googlePayViewModel.setHdNames(from, "常规收银台")

        // Must run before the selectPayItem call below, because selectPayItem reads isFirstDay to
        // choose the visible pay panel.
        checkFirstDay()

        // observeViewModel registers its observers before calling startConnect, so early price and
        // status updates reach the screen.
        observeViewModel()

        // The initial selection matches the default SkuForever, the lifetime item.
        selectPayItem(binding.rlLifetime, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    private fun selectPayItem(layout: RelativeLayout, isLifetime: Boolean) {
        // Clearing the old item first keeps exactly one item selected; reselecting the same layout
        // clears it and sets it again.
        curPayItem?.isSelected = false
        curPayItem = layout
        layout.isSelected = true

        // On the first day the lifetime item shows the offer (clLifetimePay) and the others the
        // normal pay panel; on later days the normal panel always shows.
        if (isFirstDay) {
            binding.clLifetimePay.visibility = if (isLifetime) View.VISIBLE else View.GONE
            binding.clNormalPay.visibility = if (isLifetime) View.GONE else View.VISIBLE
        } else {
            binding.clLifetimePay.visibility = View.GONE
            binding.clNormalPay.visibility = View.VISIBLE
        }
    }

    override fun setupTitle() {
        CommonTitleView.Builder(binding.titleVip)
            .setVisibility(
                showBack = true,
                showPro = true
            )
            .setTitle(R.string.pay_title)
            .setRightClick { finish() }
    }

    override fun bindClicks() {
        payItemLayouts.forEachIndexed { index, layout ->
            layout.setOnClickListener {
                // The list index picks the SKU, so the order of payItemLayouts (lifetime, yearly,
                // weekly) must match the declaration order of SkuType; a fourth layout
                // without a fourth SKU would throw.
                selectedSku = SkuType.values()[index]
                // Only a layout whose tag is "0" (rlLifetime) counts as the lifetime item; a missing
                // tag reads as "null" and counts as not lifetime.
                selectPayItem(layout, layout.tag.toString() == "0")
            }
        }
        // Both pay buttons behave the same way: they pay for whatever selectedSku holds at the
        // moment of the tap.
        binding.lavPay.setOnClickListener { onPayClick(it) }
        binding.lavPay1.setOnClickListener { onPayClick(it) }
        binding.tvRestore.setOnClickListener { googlePayViewModel.handlerNoConsumeProduct(true) }
    }

    /**
     * Starts as false; checkFirstDay sets it before any item is selected.
     */
    private var isFirstDay: Boolean = false
    private fun checkFirstDay() {
        val today = DateUtil.getCurrentDate()
        val lastDay = SpCache.getFirstDay()
        // With no stored date, today is written under "firstDay" and counts as the first day. On
        // later visits it counts only while the stored date equals the current date.
        if (lastDay.isNullOrEmpty()) {
            SpUtil.putString("firstDay", today)
            isFirstDay = true
        } else {
            isFirstDay = lastDay == today
        }
        Log.w("qzh", "firstDay=${isFirstDay}  ${SpCache.getFirstDay()}")
        // The countdown length comes from DateUtil.restOfDay() and onTick renders each tick; the
        // countdown starts on every visit, first day or not.
        timer = TimeCountUtil(DateUtil.restOfDay(), true, this)
        timer.start()
    }

    /**
     * Google 观察
     */
    private fun observeViewModel() {
        googlePayViewModel.apply {

            this@PayActivity.observe(yearlyPrice) { googlePrice ->
                binding.yearPrice = googlePrice
            }

            this@PayActivity.observe(weeklyPrice) { googlePrice ->
                binding.monthPrice = googlePrice
            }

            this@PayActivity.observe(foreverPrice) { googlePrice ->
                binding.lifetimePrice = googlePrice
            }

            // productsLoading and loadProductStatus both call setLoading, so whichever emits last
            // decides whether the loading view shows.
            this@PayActivity.observe(productsLoading) {
                Log.d("qzh", "productsLoading=${it}")
                setLoading(it)
            }

            this@PayActivity.observe(toastMessage) {
                ToastUtil.show(this@PayActivity, it)
            }

            // A message given as a resource id ends the screen: after the toast, delayFinish
            // closes the activity.
            this@PayActivity.observe(messageResId) {
                ToastUtil.show(this@PayActivity, it)
                Log.d("qzh", "messageResId=${getString(it)}")
                delayFinish(this@PayActivity)
            }

            this@PayActivity.observe(loadProductStatus) {
                Log.d("qzh", "loadProductStatus=${it}")
                setLoading(it == LoadProductStatus.Loading)

                // Only Fail closes the screen; any other status that is not Loading just hides the
                // loading view.
                if (it == LoadProductStatus.Fail) {
                    ToastUtil.show(
                        this@PayActivity,
                        R.string.main_network_error_retry
                    )
                    delayFinish(this@PayActivity)
                }
            }

            startConnect()

        }

    }

    /**
     * Apart from logging, nothing happens when the countdown ends, and the panels stay as they
     * are.
     */
    override fun onFinish(timerName: String) {
        Log.d("PayActivity", "onFinish: ${timerName}")
    }

    override fun onTick(tick: Long, timerName: String) {
        // tick is in milliseconds. For tick = 3,723,450: restTime = 3723 s, hours = 1, minutes =
        // 2, seconds = 3, subTime = 50.
        val restTime = tick / 1000
        // Hours are taken modulo one day, so the display wraps at 24 hours.
        val hours = restTime % (24 * 60 * 60) / (60 * 60)
        val minutes = restTime % (60 * 60) / (60)
        val seconds = (restTime % (60))
        // This is the millisecond count modulo 100, so it always lies between 0 and 99.
        val subTime = tick % 100
        binding.tvHour.text = DateUtil.longFormat(hours)
        binding.tvMinute.text = DateUtil.longFormat(minutes)
        binding.tvSecond.text = DateUtil.longFormat(seconds)
        binding.tvMills.text = DateUtil.longFormat(subTime)
    }

    private fun onPayClick(view: View) {
        // Pays for the SKU set by the last plan tap, or SkuForever if no plan was tapped.
        googlePayViewModel.startPay(this, selectedSku)
    }


}
