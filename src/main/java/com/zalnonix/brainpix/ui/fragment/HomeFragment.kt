/*
 * The home screen. Its list of grouped models comes from the LocalViewModel owned by MainActivity.
 * A collapsing app bar fades the header, and taps go to the host activity as a
 * BannerModelListener, with each one logged to Firebase. The host activity must be a MainActivity
 * and must also implement BannerModelListener, or the casts fail.
 */
package com.zalnonix.brainpix.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.CollapsingScrollBinding
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import com.zalnonix.brainpix.extension.observe
import com.zalnonix.brainpix.ui.activity.MainActivity
import com.zalnonix.brainpix.ui.activity.PayActivity
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.viewmodel.LocalViewModel
import com.zalnonix.brainpix.widget.CommonTitleView
import ui.aimodel.HomeAdapter
import listener.AiModelClickListener
import listener.BannerModelListener

class HomeFragment : BaseFragment<CollapsingScrollBinding>(R.layout.fragment_home),
    AiModelClickListener {

    private lateinit var viewModel: LocalViewModel
    private lateinit var callback: BannerModelListener

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, because the base class calls observeData from there and
        // observeData reads viewModel.
        viewModel = (requireActivity() as MainActivity).getLocalViewModel()
        super.onViewCreated(view, savedInstanceState)
        // Safe to assign after super because it is read only inside click handlers, which run
        // later.
        callback = requireActivity() as BannerModelListener
        initAppBarListener()
        boldText(binding.tvTop, 2.5f)
        boldText(binding.tvBottom, 2f)
    }

    override fun observeData() {
        super.observeData()

        // Each new emission swaps in a new two-column layout manager and a new adapter rather than
        // updating the existing one.
        observe(viewModel.groupedModels) {
            binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.rvList.adapter = HomeAdapter(this, it)
        }
    }


    private fun initAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val rate = Math.abs(verticalOffset * 1f) / appBarLayout.totalScrollRange
            binding.clRoot.alpha = 1 - rate
            binding.vDivider.alpha = rate
        })
    }

    override fun onModelSelected(model: AiModelEntity, isSmart: Boolean) {
        // A model tap is forwarded to the activity before the click event is logged.
        callback.onModelClick(model)
        FirebaseUtil.logClickEvent("首页-探索", "试试")
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Status bar padding is taken from the title view's status bar view, and the navigation
        // bar is colored white.
        ImmersionBar.with(this, false)
            .statusBarView(binding.titleView.getStatusBar())
            .navigationBarColor(R.color.mine_white)
            .init()

        // The title view has no back button and shows a pro badge. Tapping the badge opens the
        // payment screen with this source label.
        CommonTitleView.Builder(binding.titleView)
            .setVisibility(showBack = false, showPro = true)
            .setRightClick {
                PayActivity.start(requireContext(),"首页-PRO角标")
            }
    }

    override fun initListener() {
        super.initListener()
        // The divider doubles as the banner tap target, so it reports a banner click to the
        // activity.
        binding.vDivider.setOnClickListener {
            callback.onBannerClick()
            FirebaseUtil.logClickEvent("首页-banner", "去试试")
        }
    }
}
