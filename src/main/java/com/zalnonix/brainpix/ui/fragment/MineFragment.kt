/*
 * Shows the account page with the user id, VIP duration, free chance count, and rows for About, a
 * PRO banner and cache clearing. observeData binds the views to UserManager.liveUser and to
 * freeChance from the host MainActivity's LocalViewModel, so each update redraws its text.
 * onViewCreated fetches that view model from the activity before any observer can read it. Clicks
 * navigate, open the pay screen with a source label, or clear the cache, and most also log a
 * Firebase click event.
 */
package com.zalnonix.brainpix.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.PurchaseBaseBinding
import com.nordera.common.utils.NavigationUtil
import com.nordera.common.utils.ToastUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.extension.observe
import com.zalnonix.brainpix.ui.activity.AboutActivity
import com.zalnonix.brainpix.ui.activity.MainActivity
import com.zalnonix.brainpix.ui.activity.PayActivity
import com.zalnonix.brainpix.utils.CacheUtils
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.utils.UserManager
import com.zalnonix.brainpix.viewmodel.LocalViewModel

class MineFragment : BaseFragment<PurchaseBaseBinding>(R.layout.fragment_mine) {

    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * Shared with the host MainActivity rather than created here. It is lateinit, so reading it
     * before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: LocalViewModel

    override fun observeData() {
        observe(UserManager.liveUser) { user ->
            binding.tvId.text = user.userId
            // A VIP user gets the duration row with the end date, and the PRO banner hides only
            // for lifetime VIPs. For example, isVip true with isForeverVip false keeps the banner
            // visible. A non-VIP update leaves vipLayout as it was.
            if (user.isVip) {
                binding.vipLayout.isVisible = !user.isForeverVip
                binding.rlDuration.isVisible = true
                binding.tvDuration.text = user.vipEndDate
            } else {
                binding.rlDuration.isVisible = false
            }
            Log.d("qzh", "userInfo: userId=${user.userId} vip=${user.isVip} forEver=${user.isForeverVip} vipDate=${user.vipEndDate} accountType=${user.accounttype}")
        }

        observe(mViewModel.freeChance) { count ->
            binding.tvChance.text = count.toString()
        }
    }

    fun setupTextStyles() {
        with(binding.tvGo){
            boldText(this, 2.5f)
        }
        with(binding.tvDurationTitle) {
            boldText(this, 1.5f)
        }
        with(binding.tvChanceTitle) {
            boldText(this, 1.5f)
        }
        with(binding.tvAboutTitle) {
            boldText(this, 1.5f)
        }
        with(binding.tvClearTitle) {
            boldText(this, 1.5f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set ahead of super.onViewCreated so the field is ready for observeData. The cast throws
        // ClassCastException if the host is not MainActivity.
        mViewModel = (requireActivity() as MainActivity).getLocalViewModel()
        super.onViewCreated(view, savedInstanceState)
        setupTextStyles()
        Log.i("qzh", "cache size: ${CacheUtils.getCacheSize(requireContext())}")
    }

    override fun initListener() {
        binding.rlAbout.setOnClickListener {
            NavigationUtil.navigate(requireContext(), AboutActivity::class.java)
            FirebaseUtil.logClickEvent("我的","关于我们")
        }
        binding.vipLayout.setOnClickListener {
            PayActivity.start(requireContext(), "我的-PRO广告banner")
        }
        binding.rlClear.setOnClickListener {view ->
            delayClick(view, 2000)
            Log.w("qzh", "clear cache: ${CacheUtils.getCacheSize(requireContext())}")
            // clearCache reports success as a Boolean, which alone picks the finished or failed
            // toast. The click event is logged either way.
            if (CacheUtils.clearCache(requireContext())) {
                ToastUtil.show(requireContext(), R.string.mine_clear_finish)
            } else {
                ToastUtil.show(requireContext(), R.string.mine_clear_fail)
            }
            FirebaseUtil.logClickEvent("我的","清除缓存")
        }
    }


}
