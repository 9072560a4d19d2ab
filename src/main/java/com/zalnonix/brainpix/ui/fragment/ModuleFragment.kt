/*
 * Runs a text-to-image screen: the user types or picks a prompt, chooses an aspect-ratio tile and
 * a style model, then taps create to open either the creation screen or the pay screen. Each
 * groupedModels emission from the activity-scoped view model rebuilds the model grid, the category
 * map and the style dialog, and picks a random model whose param_extra JSON becomes extraEntity
 * and basePrompt. applyModel replaces those when a model arrives through onModelSelected or the
 * dialog, and selectRatio updates ratioSize. On create, buildExtraJson merges ratioSize,
 * basePrompt and the typed text into extraEntity and serialises it, while freeChance emissions are
 * persisted through SpUtil and read back by hasFreeChance.
 */
package com.zalnonix.brainpix.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.MCategory
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import com.zalnonix.brainpix.bean.entity.ModelExtraEntity
import com.zalnonix.brainpix.extension.observe
import com.zalnonix.brainpix.ui.activity.CreateActivity
import com.zalnonix.brainpix.ui.activity.MainActivity
import com.zalnonix.brainpix.ui.activity.PayActivity
import com.zalnonix.brainpix.ui.dialog.CategoryDialog
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.utils.KeyboardVisibilityHelper
import com.zalnonix.brainpix.utils.UserManager
import com.zalnonix.brainpix.viewmodel.LocalViewModel
import com.zalnonix.brainpix.widget.CommonTitleView
import ui.aimodel.HomeAdapter
import app.ui.binding.ModuleBinding
import listener.AiModelClickListener
import listener.CategoryDialogListener
import kotlin.math.abs
import kotlin.random.Random

/**
 * 模块主页面 Fragment。
 *
 * 提供文本生图功能：输入提示词 -> 选择风格/宽高比 -> 生成 AI 图片。
 * 使用 ViewBinding 管理视图，ViewModel 管理业务状态。
 */
class ModuleFragment : BaseFragment<ModuleBinding>(R.layout.fragment_module), AiModelClickListener {

    companion object {
        /** 创建 Fragment 实例 */
        fun newInstance() = ModuleFragment()
    }

    /** 当前选中的宽高比布局 */
    private var curRatio: ConstraintLayout? = null
    /** 标题栏是否处于展开状态 */
    private var isExpanded = true
    /** 当前宽高尺寸 [width, height] */
    private var ratioSize = intArrayOf(512, 512)
    /** 基础提示词（来自所选模型的扩展参数） */
    private var basePrompt = ""

    /** 风格分类选择弹窗 */
    private lateinit var categoryDialog: CategoryDialog
    /** 宽高比布局列表 */
    private val ratioSizes by lazy {
        arrayListOf(
            binding.layoutAspectRatio.cl11,
            binding.layoutAspectRatio.cl34,
            binding.layoutAspectRatio.cl916,
            binding.layoutAspectRatio.cl169,
            binding.layoutAspectRatio.cl43
        )
    }
    /** 灵感提示词列表（从资源文件加载） */
    private lateinit var inspirations: ArrayList<String>
    /** 按分类 ID 分组的 AI 模型映射 */
    private lateinit var categoryMap: HashMap<Int, ArrayList<AiModelEntity>>
    /** 模块扩展入参（模型参数 JSON 反序列化后的对象） */
    private lateinit var extraEntity: ModelExtraEntity
    /** 共享 ViewModel（通过 Activity 获取） */
    private lateinit var mViewModel: LocalViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 从 Activity 作用域的 ViewModel 获取数据
        mViewModel = (requireActivity() as MainActivity).getLocalViewModel()
        // mViewModel is assigned before the super call, so it is already set by whatever point
        // observeData, which reads it, gets called.
        super.onViewCreated(view, savedInstanceState)
        initModuleBar()
        initViews()
    }

    /** 初始化标题栏滚动联动（标题透明度随滚动变化、键盘弹出时固定 AppBar） */
    private fun initModuleBar() {
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // A bar that can't scroll (range 0, while the keyboard is shown) counts as expanded.
            val alpha = if (appBarLayout.totalScrollRange == 0) 0f else abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            // With verticalOffset -150 and a scroll range of 300, alpha is 0.5, so the title fades
            // to 0.5 and isExpanded becomes false; only a fully expanded bar gives alpha exactly
            // 1.
            binding.tvTitle.alpha = 1 - alpha
            isExpanded = binding.tvTitle.alpha == 1f
        }

        KeyboardVisibilityHelper.observeKeyboardVisibility(requireActivity()) { isKeyboardVisible: Boolean ->
            val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
            // A scrollFlags value of 0 pins the collapsing toolbar while typing; hiding the
            // keyboard restores scroll-and-collapse behaviour and drops focus from the input.
            if (isKeyboardVisible) {
                // 键盘弹出时固定 AppBar
                params.scrollFlags = 0
            } else {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                binding.etInput.clearFocus()
            }
            // The modified params are set back so the new scroll flags take effect.
            binding.collapsingToolbar.layoutParams = params
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false)
            .statusBarView(binding.titleView.getStatusBar())
            .navigationBarColor(R.color.mine_white)
            .init()

        CommonTitleView.Builder(binding.titleView)
            .setVisibility(showBack = false, showPro = true)
            .setRightClick {
                delayClick(it)
                PayActivity.start(requireContext(), "文生图-PRO角标")
            }
    }

    override fun initListener() {
        // 清空输入框
        binding.ivClear.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the clear icon and disables
            // the create button.
            binding.etInput.setText("")
            FirebaseUtil.logClickEvent("文生图", "清空文本")
        }
        // 宽高比选择
        ratioSizes.forEach { it.setOnClickListener { view -> selectRatio(view as ConstraintLayout) } }
        // 点击风格名称打开风格选择弹窗
        binding.tvStyle.setOnClickListener {
            delayClick(it, 1200L)
            showCategoryDialog()
            FirebaseUtil.logClickEvent("文生图", "风格选择")
        }
        // 创建/支付按钮
        binding.vCreate.setOnClickListener {
            delayClick(it, 1000L)
            hideKeyboard(binding.etInput)
            val ctx = requireContext()
            // hasFreeChance is false for VIP users, so a VIP always passes false as the
            // free-chance flag, while a non-VIP passes true only with a stored count above zero.
            if (UserManager.isVip2() || hasFreeChance()) {
                // 会员用户或有免费次数 -> 直接进入创建页
                CreateActivity.start(ctx, buildExtraJson(), hasFreeChance())
            } else {
                // 无会员且无免费次数 -> 跳转支付页
                PayActivity.start(ctx, "文生图-创建")
            }
            FirebaseUtil.logClickEvent("文生图", "创建")
        }
        // 灵感提示词：随机填充
        binding.tvInspiration.setOnClickListener {
            delayClick(it, 1000L)
            // Picks any index from 0 up to but excluding the array size; an empty inspiration
            // array would make nextInt throw.
            val randIndex = Random.nextInt(0, inspirations.size)
            binding.etInput.setText(inspirations[randIndex])
            FirebaseUtil.logClickEvent("文生图", "我需要灵感")
        }
        // 输入框监听：控制清空按钮显隐与生成按钮可用状态
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
                updateGenerateButton(s.toString())
            }
        })
    }

    override fun observeData() {
        // 监听分组模型列表 -> 填充 RecyclerView
        observe(mViewModel.groupedModels) { models ->
            binding.rvModule.apply {
                // Each emission installs a fresh two-column staggered layout manager and a new
                // adapter with this fragment as the click listener.
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = HomeAdapter(this@ModuleFragment, models)
            }
        }
        // 监听模型清单 -> 初始化分类映射与弹窗，并智能随机选取模型
        observe(mViewModel.groupedModels) {
            // Unchecked cast: groupedModels must emit a HashMap<Int, ArrayList<AiModelEntity>>, or this
            // throws ClassCastException. categoryMap must be set before resolveModel, which reads
            // it.
            categoryMap = it as HashMap<Int, ArrayList<AiModelEntity>>
            // The dialog is built here rather than in initViews because it needs categoryMap.
            setupCategoryDialog()

            // An id equal to -C996.cid routes resolveModel into its smart branch, so the screen
            // starts with a random model from all categories.
            val rule = AiModelEntity(id = -MCategory.C996.cid,
                name = getString(R.string.category_random_name), category_id = MCategory.C996.cid
            )
            val smartEntity = resolveModel(rule)
            // A null parse result falls back to a default ModelExtraEntity, so extraEntity is
            // always initialised after the first emission.
            extraEntity = SpUtil.json2Object(smartEntity.param_extra, ModelExtraEntity::class.java)?:  ModelExtraEntity()
            basePrompt = extraEntity.prompt

            Log.w("qzh", "smartRandom: cid=${smartEntity.category_id} id=${smartEntity.id} name=${smartEntity.name}" +
                    " width=${extraEntity.width} height=${extraEntity.height} prompt=${extraEntity.prompt}")
        }
        // 监听免费试用次数 -> 更新按钮文案与生成按钮状态
        observe(mViewModel.freeChance) {
            updateFreeChance(it)
        }
    }

    /** 应用所选模型：加载提示词与扩展参数 */
    private fun applyModel(model: AiModelEntity) {
        // 保存当前选中模型信息到本地持久化
        SpUtil.putInt("lastId", model.id)
        // Stores the category's display string, not its id, for later reads under "lastCategory".
        SpUtil.putString("lastCategory", getString(MCategory.getMC(model.category_id).cname))

        // 设置输入框提示词，光标移到末尾（最多到第 498 位）
        val prompt = trimTrailingComma(model.frontend_prompt)
        val paramExtra = model.param_extra
        binding.etInput.setText(prompt)
        if (prompt.length >= 500) {
            binding.etInput.setSelection(498)
        } else {
            binding.etInput.setSelection(prompt.length)
        }
        binding.tvStyle.text = model.name

        // When the title has faded, the app bar is re-expanded and the scroll view returned to the
        // top.
        if (!isExpanded) {
            binding.appBar.setExpanded(true, true)
            binding.nsvModule.smoothScrollTo(0, 0)
        }

        // 反序列化模型模块参数，缓存为 extraEntity
        extraEntity = SpUtil.json2Object(paramExtra, ModelExtraEntity::class.java)?: ModelExtraEntity()
        // basePrompt keeps the model's own prompt apart from extraEntity.prompt, which
        // buildExtraJson overwrites.
        basePrompt = extraEntity.prompt
        Log.d("qzh", "extraEntity: $extraEntity")
    }

    /** 根据输入框文本更新生成按钮的可用状态 */
    private fun updateGenerateButton(text: String) {
        // Only an empty string disables the button; whitespace-only input still enables it.
        binding.vCreate.isEnabled = text.isNotEmpty()
    }

    /** 选择指定的宽高比布局项 */
    private fun selectRatio(ratioLayout: ConstraintLayout) {
        // 取消之前选中状态
        curRatio?.isSelected = false
        // 选中当前项
        ratioLayout.isSelected = true
        curRatio = ratioLayout
        // 解析宽高尺寸
        ratioSize = parseRatio(ratioLayout.tag.toString())
        // 滚动到选中位置居中
        val x = ratioLayout.x + ratioLayout.width / 2 - binding.layoutAspectRatio.tabScroller.width / 2
        binding.layoutAspectRatio.tabScroller.smoothScrollTo(x.toInt(), 0)

        FirebaseUtil.logClickEvent("文生图", "长宽比")
    }

    /**
     * 解析选中的 AI 模型。
     *
     * 优先级：用户自选模型 > 智能随机推荐 > 分类随机推荐。
     *
     * @param model 用户选择的模型实体，id 为负数表示使用智能推荐或分类推荐
     * @return 最终生效的 AI 模型
     */
    private fun resolveModel(model: AiModelEntity): AiModelEntity {
        // Positive ids are concrete models and pass through unchanged; negative ids are
        // placeholders resolved to a random real model.
        if (model.id > 0) {
            Log.v("qzh", "自选-> cId:${model.category_id} id:${model.id} name:${model.name}")
            return model
        } else if (model.id == -MCategory.C996.cid) {
            // 智能推荐：从所有 id 为正的模型中随机选取
            return categoryMap.values.flatten().filter { it.id > 0 }.let { it[it.indices.random()] }.also {
                Log.w("qzh", "智能推荐-> cId:${it.category_id} id:${it.id} name:${it.name}")
            }
        } else {
            // 分类推荐：从指定分类中随机选取（跳过第一项）
            return categoryMap[model.category_id]!!.let { it[(1 until it.size).random()] }.also {
                Log.d("qzh", "分类推荐-> cId:${it.category_id} id:${it.id} name:${it.name}")
            }
        }
    }

    override fun onModelSelected(model: AiModelEntity, isSmart: Boolean) {
        Log.w("qzh", "moduleSelected: category=${model.category_id} name=${model.name}")
        applyModel(model)
        // Only non-smart selections are logged as a click event here.
        if (!isSmart) {
            FirebaseUtil.logClickEvent("文生图", "灵感-试试")
        }
    }

    /** 显示风格分类选择弹窗 */
    private fun showCategoryDialog() {
        hideKeyboard(binding.etInput)
        // categoryDialog exists only after the first groupedModels emission; calling this earlier
        // throws UninitializedPropertyAccessException.
        categoryDialog.show(childFragmentManager, "categoryDialog")
        FirebaseUtil.logViewEvent("文生图-风格选择", "")
    }

    /** 创建风格分类选择弹窗：选中模型后应用，弹窗显示/关闭时调整背景透明度 */
    private fun setupCategoryDialog() {
        val listener = object : CategoryDialogListener {
            override fun onModelClick(model: AiModelEntity) {
                // Dialog picks go through resolveModel, so a placeholder entry turns into a random
                // concrete model before being applied.
                applyModel(resolveModel(model))
                FirebaseUtil.logClickEvent("文生图", binding.tvStyle.text.toString())
            }

            override fun onDialogShow() {
                setWindowAlpha(0.5F)
            }

            override fun onDialogDismiss() {
                setWindowAlpha(1.0F)
            }
        }
        // The dialog is rebuilt with the new map on each groupedModels emission.
        categoryDialog = CategoryDialog(listener, categoryMap)
    }

    /** 更新免费试用剩余次数显示 */
    private fun updateFreeChance(leftNum: Int) {
        if (leftNum > 0) {
            binding.tvFree.visibility = View.VISIBLE
            // A count of exactly 1 uses the singular string resource; larger counts use the plural
            // one.
            binding.tvFree.text = if (leftNum == 1) {
                String.format(getString(R.string.module_free_time), leftNum)
            } else {
                String.format(getString(R.string.module_free_times), leftNum)
            }
        } else {
            binding.tvFree.visibility = View.GONE
        }
        // Persisting the count lets hasFreeChance read it later without the view model.
        SpUtil.putInt("freeChance", leftNum)
        // Re-evaluates the create button with the current input text.
        updateGenerateButton(binding.etInput.text.toString())
    }

    /** 由字符串格式 "宽_高" 解析为尺寸数组 [宽, 高] */
    private fun parseRatio(ratio: String): IntArray {
        val r = ratio.split("_")
        // A tag "1024_768" yields [1024, 768]; a tag without "_" or with non-numeric parts throws.
        return intArrayOf(Integer.parseInt(r[0]), Integer.parseInt(r[1]))
    }

    /**
     * 构建模块扩展入参 JSON，用于传递给创建页面
     *
     * @return 包含尺寸与提示词的 JSON 字符串
     */
    private fun buildExtraJson(): String {
        // The chosen ratio always overwrites the model's own width and height.
        extraEntity.width = ratioSize[0]
        extraEntity.height = ratioSize[1]
        val prompt = binding.etInput.text.toString()
        if (prompt.isNotEmpty()) {
            // Built from basePrompt each time, so repeated taps do not stack: basePrompt
            // "portrait" with input "cat" gives "portrait, cat".
            extraEntity.prompt = basePrompt + ", " + prompt
        }
        Log.i("qzh", "setModelExtra: w=${extraEntity.width} h=${extraEntity.height} prompt=${extraEntity.prompt}")
        // Falls back to an empty string if serialisation returns null.
        return SpUtil.object2Json(extraEntity) ?: ""
    }

    /** 初始化视图 */
    private fun initViews() {
        // 加载灵感提示词列表
        inspirations = resources.getStringArray(R.array.module_inspiration).toCollection(ArrayList())
        // 下划线效果
        binding.tvInspiration.paintFlags = binding.tvInspiration.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // 默认选中第一个宽高比（1:1）
        selectRatio(binding.layoutAspectRatio.cl11)
        // 设置各标签文字样式
        boldText(binding.tvEnter, 2.5F)
        boldText(binding.tvInspiration, 2.0F)
        boldText(binding.tvRatio, 2.5F)
        boldText(binding.tvSpHint, 2.5F)
        boldText(binding.tvTitle, 2.5F)
    }

    /** 判断是否有剩余免费试用次数（VIP 用户不受此限制） */
    private fun hasFreeChance(): Boolean {
        // The count defaults to 3 until updateFreeChance has stored a value.
        return SpUtil.getInt("freeChance", 3) > 0 && !UserManager.isVip2()
    }

    /** 去除末尾的逗号（用于规范化提示词） */
    private fun trimTrailingComma(str: String): String {
        if (str.endsWith(",")) {
            // Removes only one trailing comma; "a,," becomes "a,".
            return str.substring(0, str.length - 1)
        }
        return str
    }
}
