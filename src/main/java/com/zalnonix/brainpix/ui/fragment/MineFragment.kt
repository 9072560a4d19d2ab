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

    lateinit var mViewModel: LocalViewModel

    override fun observeData() {
        observe(UserManager.liveUser) { user ->
            binding.tvText9.text = user.userId
            if (user.isVip) {
                // Time-limited VIPs still see the upgrade banner and forever VIPs do not. The
                // non-VIP branch leaves the banner and end date as they were.
                binding.clRoot.isVisible = !user.isForeverVip
                binding.rlItem4.isVisible = true
                binding.tvText6.text = user.vipEndDate
            } else {
                binding.rlItem4.isVisible = false
            }
            Log.d("qzh", "userInfo: userId=${user.userId} vip=${user.isVip} forEver=${user.isForeverVip} vipDate=${user.vipEndDate} accountType=${user.accounttype}")
        }

        // The count comes from the host activity's view model, so it follows that activity's
        // state.
        observe(mViewModel.freeChance) { count ->
            binding.tvText3.text = count.toString()
        }
    }

    fun setupTextStyles() {
        with(binding.tvText8){
            boldText(this, 2.5f)
        }
        with(binding.tvText7) {
            boldText(this, 1.5f)
        }
        with(binding.tvText4) {
            boldText(this, 1.5f)
        }
        with(binding.tvText1) {
            boldText(this, 1.5f)
        }
        with(binding.tvText5) {
            boldText(this, 1.5f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before super.onViewCreated, because observeData reads this lateinit field and
        // throws if it is unset. The cast throws unless the host is MainActivity.
        mViewModel = (requireActivity() as MainActivity).getLocalViewModel()
        super.onViewCreated(view, savedInstanceState)
        setupTextStyles()
        Log.i("qzh", "cache size: ${CacheUtils.getCacheSize(requireContext())}")
    }

    override fun initListener() {
        binding.rlItem1.setOnClickListener {
            NavigationUtil.navigate(requireContext(), AboutActivity::class.java)
            FirebaseUtil.logClickEvent("我的","关于我们")
        }
        binding.clRoot.setOnClickListener {
            PayActivity.start(requireContext(), "我的-PRO广告banner")
        }
        binding.rlItem3.setOnClickListener {clearCache ->
            delayClick(clearCache, 2000)
            // The size is logged before clearing, so it shows what is about to be removed.
            Log.w("qzh", "clear cache: ${CacheUtils.getCacheSize(requireContext())}")
            // The Boolean result picks the toast, and the click is logged either way.
            if (CacheUtils.clearCache(requireContext())) {
                ToastUtil.show(requireContext(), R.string.mine_clear_finish)
            } else {
                ToastUtil.show(requireContext(), R.string.mine_clear_fail)
            }
            FirebaseUtil.logClickEvent("我的","清除缓存")
        }
    }


}
