/*
 * Hosts three fragments in a ViewPager driven by three tab views, and loads the AI model list that
 * those pages show. onCreate builds the views, pager and observers before initDomain starts the
 * network check, login and domain init. When the domain result allows access, the model list comes
 * from the "modelList_all" preference cache if it is non-empty, and from
 * LocalViewModel.getAiModelData otherwise. Either list goes through groupByCategory, which builds
 * a category map on a background coroutine and publishes it and the filtered list to the view
 * model on Main.
 */
package com.zalnonix.brainpix.ui.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.nordera.common.utils.DomainUtil
import com.nordera.common.utils.NetworkUtil
import com.nordera.common.utils.SpUtil
import com.nordera.common.utils.ToastUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.MCategory
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import com.zalnonix.brainpix.extension.addOnPageSelectedListener
import com.zalnonix.brainpix.extension.observe
import com.zalnonix.brainpix.extension.reportClick
import com.zalnonix.brainpix.ui.fragment.HomeFragment
import com.zalnonix.brainpix.ui.fragment.ModuleFragment
import com.zalnonix.brainpix.ui.fragment.MineFragment
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.utils.UserManager
import com.zalnonix.brainpix.viewmodel.LocalViewModel
import app.ui.binding.ViewPagerLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.aimodel.SimpleFragmentAdapter
import listener.BannerModelListener

class MainActivity : BaseActivity<ViewPagerLayoutBinding>(R.layout.activity_main), BannerModelListener {
    private val tabList by lazy {
        // List order is page order: index 0 is rlItem1, index 1 is rlItem3 and index 2 is rlItem2,
        // so rlItem3 opens the second page.
        arrayListOf(binding.rlItem1, binding.rlItem3, binding.rlItem2)
    }
    private val fragmentList by lazy {
        // onModelClick relies on index 1 being the ModuleFragment.
        arrayListOf(HomeFragment.newInstance(), ModuleFragment.newInstance(), MineFragment.newInstance())
    }
    private var lastBackPressTime: Long = 0L
    /**
     * Keyed by category_id. Only groupByCategory touches it, from Dispatchers.Default.
     */
    private var categoryMap = hashMapOf<Int, ArrayList<AiModelEntity>>()

    //首页banner
    private var bannerModel: AiModelEntity? = null

    private val viewModel by lazy { LocalViewModel() }

    /**
     * Returns the same lazily created instance on every call.
     */
    fun getLocalViewModel(): LocalViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When checkLaunchState returns true, all setup below is skipped.
        if (checkLaunchState()) return

        initView()
        setupViewPager()
        observeViewModel()

        initDomain()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "mainActivity onResume")
        // Rereads the stored count on every resume and falls back to 3 when the key is unset.
        viewModel.freeChance.value = SpUtil.getInt("freeChance", 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        SpUtil.putInt("lastId", -996)
    }

    override fun onBannerClick() {
        val model = bannerModel
        if (model != null) {
            onModelClick(model)
        } else {
            Log.w(TAG, "bannerModel is not initialized..")
        }
    }

    //两次返回间隔小于2秒时退出
    override fun onBackPressed() {
        // Example: a first press at t shows the toast. A press at t+1500 finishes the activity. A
        // press at t+2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtil.show(this, R.string.app_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    private fun initDomain() {
        // Offline, there is no loading view, login or domain init, and nothing here retries later.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(
                this,
                getString(R.string.main_network_error),
                Toast.LENGTH_LONG
            )
            return
        }

        showLoading()
        // Launched in lifecycleScope, so it runs alongside DomainUtil.init instead of before it.
        UserManager.virtualLogin(lifecycleScope)
        try {
            // Only exceptions thrown synchronously by init reach this catch.
            DomainUtil.init(this, "599")
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoading(100)
            ToastUtil.show(
                this,
                getString(R.string.main_network_error_retry)
            )
            Log.d(TAG, "initDomain error: ${e.message}")
        }
    }

    private fun observeViewModel() {
        observe(viewModel.aiModelData) { aiModelDataEntity ->
            hideLoading()

            // An empty response hides loading but leaves the cache and the grouped data unchanged.
            if (aiModelDataEntity.data.isNotEmpty()) {
                Log.d(TAG, "aiModelDataList: ${aiModelDataEntity.data.size}")
                // Writing the cache here lets a later allowed domain result skip the network
                // request.
                SpUtil.putList("modelList_all", aiModelDataEntity.data)
                groupByCategory(aiModelDataEntity.data)
            } else {
                Log.e(TAG, "aiModelDataList is empty!!!")
            }
        }

        observe(viewModel.errorMessage) { errorMsg ->
            hideLoading(100)
            ToastUtil.show(this, R.string.main_network_error_retry)
            Log.e(TAG, "errorMessage: $errorMsg")
        }

        observe(DomainUtil.getDomainResult()) { canAccess ->
            if (canAccess) {
                clearStatus()

                //优先使用本地缓存的模型列表
                val localList = ArrayList(
                    SpUtil.getList(
                        "modelList_all",
                        Array<AiModelEntity>::class.java
                    ))
                // A non-empty cached list skips getAiModelData entirely, so the network list is
                // fetched only when the cache is empty.
                if (localList.size > 0) {
                    hideLoading(500)
                    groupByCategory(localList)
                    Log.w(TAG, "local modelMap size:" + localList.size)
                } else {
                    requestModelData()
                }
            } else {
                // Denied access ends in a retry toast. No request is made.
                hideLoading(500)
                ToastUtil.show(this, R.string.main_network_error_retry)
            }
        }
    }

    private fun requestModelData() {
        try {
            viewModel.getAiModelData()
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoading(100)
            ToastUtil.show(
                this,
                getString(R.string.main_network_error_retry)
            )
            Log.e(TAG, "requestModelData error: ${e.message}")
        }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = SimpleFragmentAdapter(supportFragmentManager, fragmentList)
        // With three pages, a limit of 2 keeps every page alive, whichever one is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageSelectedListener { position ->
            selectTab(position)
        }
        tabList.forEachIndexed { index, view ->
            view.setOnClickListener {
                it.reportClick()
                binding.viewPager.currentItem = index
            }
        }
        // Marks the home tab by hand because selectTab runs only from the page listener or
        // onModelClick.
        binding.rlItem1.isSelected = true
    }

    private fun selectTab(position: Int) {
        // The navigation bar stays visible only on the first page.
        updateSystemBars(hideNavBar = position != 0)
        tabList.forEachIndexed { index, view ->
            view.isSelected = index == position
        }
        val tabName = when (position) {
            0 -> "首页"
            1 -> "文生图"
            else -> "我的"
        }
        FirebaseUtil.logClickEvent(tabName, "")
    }

    override fun onModelClick(model: AiModelEntity) {
        // selectTab is called directly here as well as through the page listener, so the tab state
        // and event log are updated even when the listener does not run.
        binding.viewPager.currentItem = 1
        selectTab(1)
        //具体选中项通知moduleFragment
        if (fragmentList[1] is ModuleFragment) {
            (fragmentList[1] as ModuleFragment).onModelSelected(model, isSmart = true)
        }
        Log.d(TAG, "home selected: ${model.name}")
    }

    private fun groupByCategory(allList: ArrayList<AiModelEntity>) {
        lifecycleScope.launch(Dispatchers.Default) {
            val filterList = arrayListOf<AiModelEntity>()
            allList.forEach {
                // Models with category_id 0 are dropped from both the category map and
                // aiModelList.
                if (it.category_id != 0) {
                    filterList.add(it)
                }
            }

            // Clearing first stops a second call, for example one with a fresh list, from
            // appending duplicates.
            categoryMap.clear()
            filterList.forEach { model ->
                val key = model.category_id
                if (categoryMap.containsKey(key)) {
                    categoryMap[key]?.add(model)
                } else {
                    //每个类别的首项为随机模型
                    val list = arrayListOf<AiModelEntity>()
                    // The first model of each new category creates its list with a random entry at
                    // index 0. Example: models with cids 5, 5, 3 give {5: [random(-5), m1, m2], 3:
                    // [random(-3), m3]}.
                    list.add(0, getRandomModel(key))
                    list.add(model)
                    categoryMap[key] = list
                }

                // If several models share this name, the last one wins. The field is written from
                // the background coroutine.
                if (model.name == "Indian girl") {
                    bannerModel = model
                    Log.d(
                        TAG,
                        "bannerModel Init: cid=${bannerModel!!.category_id} id=${bannerModel!!.id} name=${bannerModel!!.name}"
                    )
                }
            }
            //随机类别
            categoryMap[MCategory.C996.cid] = arrayListOf(getRandomModel(MCategory.C996.cid))

            //分类数组按cid排序
            val sortedMap = categoryMap.toList().sortedWith{a: Pair<Int, ArrayList<AiModelEntity>>, b: Pair<Int, ArrayList<AiModelEntity>> -> b.first.compareTo(a.first)}.toMap(LinkedHashMap<Int, ArrayList<AiModelEntity>>())

            // The map is built on Dispatchers.Default and published on Main only. Categories are
            // ordered by descending cid, because the comparator compares b against a, and
            // LinkedHashMap keeps that order.
            withContext(Dispatchers.Main) {
                viewModel.groupedModels.value = sortedMap
                viewModel.aiModelList.value = filterList
            }
        }
    }

    private fun getRandomModel(cid: Int): AiModelEntity {
        // The id is the negated cid, so cid 5 gives id -5. The image is an android.resource URI
        // pointing at the bundled random icon.
        return AiModelEntity(
            -cid, 0, cid, 0, getString(R.string.category_random_name),
            "android.resource://$packageName/${R.mipmap.ic_category_random}"
        )
    }

    companion object {
        private const val TAG = "BrainPix"
    }
}
