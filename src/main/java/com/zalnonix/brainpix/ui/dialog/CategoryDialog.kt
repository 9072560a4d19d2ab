/*
 * A bottom sheet that fills the full screen width and three quarters of the screen height, with
 * one tab and one CategoryFragment for each categoryMap entry. onCreateView inflates the layout.
 * onViewCreated then sizes the window and builds titles and fragments together. It hands the
 * fragments to WeightedFragmentAdapter and binds the MagicIndicator tab strip to the ViewPager.
 * Every CategoryFragment receives this dialog as its click listener, so a pick comes back through
 * onModelSelected and is passed on to callBack. onStart and onStop report to callBack when the
 * sheet becomes visible and when it stops being visible.
 */
package com.zalnonix.brainpix.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.nordera.common.utils.AppUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.MCategory
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import com.zalnonix.brainpix.ui.fragment.CategoryFragment
import app.ui.binding.IndicatorPagerBinding
import listener.AiModelClickListener
import listener.CategoryDialogListener
import widget.ColorTitleView
import ui.aimodel.WeightedFragmentAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Bottom sheet with one tab page per categoryMap entry. Picking a model reports it through
 * callBack and closes the sheet. A sheet left open while its screen is recreated is rebuilt by
 * the framework without either, so it shows no tabs and reports nothing.
 */
class CategoryDialog(
    val callBack: CategoryDialogListener? = null,
    val categoryMap: HashMap<Int, ArrayList<AiModelEntity>> = HashMap()
) : DialogFragment(), AiModelClickListener {
    /**
     * Computed lazily so requireContext is called only once the fragment is attached. For example,
     * a 2400 px screen gives 2400 × 0.75 = 1800 px.
     */
    val windowHeight by lazy { (AppUtil.getScreenHeight(requireContext()) * 0.75).toInt() }
    lateinit var binding: IndicatorPagerBinding
    var titles = ArrayList<String>()
    var fragments = ArrayList<CategoryFragment>()

    /**
     * Both lists are cleared and refilled in the same pass, so titles[i] is always the label for
     * fragments[i]. Tab order follows the HashMap's iteration order, which is not insertion order.
     */
    fun loadData() {
        titles.clear()
        fragments.clear()
        categoryMap.forEach {
            titles.add(getString(MCategory.getMC(it.key).cname))
            fragments.add(CategoryFragment.newInstance(this, it.value))
        }
        setupViewPager()
        setupIndicator()
    }

    fun setupViewPager() {
        binding.viewPager.adapter = WeightedFragmentAdapter(
            childFragmentManager,
            fragments, 1f
        )
        // Setting the limit to the page count keeps every category page alive once it has been
        // created, so switching tabs never rebuilds a list.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, each tab keeps its own text width and the strip scrolls instead of
        // dividing the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getIndicator(context: Context) =
                LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the underline at the fixed lineWidth whatever the tab's
                    // width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = this@CategoryDialog.resources.getDimension(R.dimen.dp_3)
                    lineWidth = this@CategoryDialog.resources.getDimension(R.dimen.dp_24)
                    roundRadius = this@CategoryDialog.resources.getDimension(R.dimen.dp_2)
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(context.getColor(R.color.main_blue))
                }

            override fun getTitleView(context: Context, index: Int) =
                ColorTitleView(context).apply {
                    text = titles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setPadding(25, 0, 25, 0)
                    normalColor = context.getColor(R.color.mine_text_color_30)
                    selectedColor = context.getColor(R.color.main_blue)
                    // A tab tap only moves the pager; ViewPagerHelper.bind keeps the indicator
                    // following the page in both directions.
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * isChecked is ignored, so every selection reports the model and closes the sheet.
     */
    override fun onModelSelected(model: AiModelEntity, isChecked: Boolean) {
        callBack?.onModelClick(model)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This inflater comes from the fragment's context and replaces the parameter. It inflates
        // with no parent, so the window size comes from setupWindow, not from the layout root.
        val inflater = LayoutInflater.from(requireContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_category, null, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop also run when the host goes to the background and comes back, so one
        // open sheet can report several show and dismiss pairs.
        callBack?.onDialogShow()
    }

    override fun onStop() {
        super.onStop()
        callBack?.onDialogDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        loadData()
        setupListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupWindow() {
        dialog?.window?.apply {
            // 移除系统默认的内边距
            decorView.setPadding(0, 0, 0, 0)
            // 设置背景为透明
            setBackgroundDrawableResource(android.R.color.transparent)
            // 设置窗口动画
            setWindowAnimations(R.style.AnimationPopBottom)
            // 获取并修改 LayoutParams
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = windowHeight // 设置窗口高度
                gravity = Gravity.BOTTOM
            }
        }
    }

    fun setupListeners() {
        // Tapping the banner closes the sheet without selecting anything.
        binding.ivBanner.setOnClickListener { dismiss() }
    }
}
