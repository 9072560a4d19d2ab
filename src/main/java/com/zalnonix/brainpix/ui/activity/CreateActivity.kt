/*
 * Runs one text-to-image generation behind a banner ad and hands the result to the preview screen.
 * onCreate reads the prompt and the free-chance flag, then loads the banner, and only the first
 * successful ad load starts the generation through ImageEffectModule. This activity is the
 * RequestCallback, so task id, progress, failure and success all come back to the methods below. A
 * 70-second main-thread timer, started when progress reaches 99, closes the screen as "server
 * busy" unless a success removes it first. Every exit path either decrements the stored
 * free-chance count or closes the screen after a delay.
 */
package com.zalnonix.brainpix.ui.activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.nordera.common.utils.DataUtil
import com.nordera.common.utils.NavigationUtil
import com.nordera.common.utils.SpUtil
import com.nordera.common.utils.ToastUtil
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.utils.RewardAdHelper
import com.zalnonix.brainpix.widget.CommonTitleView
import app.ui.binding.AdBannerBinding
import java.io.File

class CreateActivity : BaseActivity<AdBannerBinding>(R.layout.activity_create), RequestCallback {

    /**
     * Prompt from the "modelExtra" extra, or "" when absent; startAiCreate refuses to send an
     * empty prompt.
     */
    lateinit var curModelExtra: String
    /**
     * Set only by onGetTaskIDSuccess, so cancelAiTask checks isInitialized before using it.
     */
    lateinit var curTaskId: String
    /**
     * True when this run consumes a free chance; it decides whether decrementFreeChance changes
     * the stored count and is passed on to PreviewActivity.
     */
    private var useFreeChance = false
    /**
     * Guards onAdLoaded so that a repeated load callback cannot start a second generation task.
     */
    private var adShown = false

    /**
     * Bound to the main looper, so cancelTask runs on the UI thread where the toast and finish
     * calls are made.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    private val cancelTask by lazy {
        // Runs on the main thread 70 seconds after progress reaches 99, unless cancelTimer
        // removes it before then.
        Runnable {
            cancelAiTask()
            ToastUtil.show(this, R.string.create_server_busy)
            delayFinish(this, 1000)
        }
    }

    override fun setupTitle() {
        // The left button goes through onBackPressed, so the task cancel and free-chance decrement
        // also apply to it.
        binding.titleView.also { titleView ->
            CommonTitleView.Builder(titleView)
                .setVisibility(true, true)
                .setLeftClick {
                    onBackPressed()
                }
                .setRightClick {
                    PayActivity.start(this, "首页-PRO角标")
                }
        }
    }

    /**
     * The extras must be read before startGoogleAds, because the ad callback calls startAiCreate,
     * which reads curModelExtra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarView(binding.titleView.getStatusBar())
        FirebaseUtil.logViewEvent("文生图-创建中", "")
        curModelExtra = intent.getStringExtra("modelExtra") ?: ""
        useFreeChance = intent.getBooleanExtra("useFreeChance", false)
        Log.w("qzh", "CreateActivity: $curModelExtra")
        startGoogleAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending timeout here stops cancelTask from toasting and finishing after the
        // activity is gone.
        cancelTimer()
        Log.w("qzh", "onDestroy cancelTimer")
    }

    /**
     * Leaving by back removes any known task id and consumes the free chance, the same as reaching
     * the preview.
     */
    override fun onBackPressed() {
        cancelAiTask()
        decrementFreeChance()
        finish()
    }

    /**
     * Shows only the top banner slot and returns it as the container that loadBannerAd fills.
     */
    fun showAdView(): AdView {
        binding.adViewBottom.visibility = View.GONE
        binding.adViewTop.visibility = View.VISIBLE
        return binding.adViewTop
    }

    override fun onGetTaskIDSuccess(taskId: String) {
        curTaskId = taskId
        Log.w("qzh", "onGetTaskIDSuccess: $taskId")
    }

    override fun onProgress(value: Int) {
        // For example, a value of 42 shows the create_ing text followed by "42%".
        binding.tvTitle.text = getString(R.string.create_ing) + value + "%"
        if (value == 99) {
            // Give up on the task if no result arrives within 70 seconds
            timerHandler.postDelayed(cancelTask, 70_000L)
            Log.w("qzh", "onProgress: 70s timer start")
        }
    }

    /**
     * The timeout timer is not removed here; the screen closes through delayFinish.
     */
    override fun onTaskProcessFailure(message: String) {
        Log.e("qzh", "onTaskProcessFailure: $message")
        ToastUtil.show(this, R.string.main_network_error_retry)
        delayFinish(this)
    }

    /**
     * Clearing the timer before parsing keeps the 70-second timeout from closing the screen while
     * the result is handled.
     */
    override fun onTaskProcessSucceed(url: String) {
        Log.w("qzh", "Succeed cancelTimer")
        cancelTimer()
        parseJson(url)
    }

    override fun onTaskProcessSucceedBase64(base64: String) {
        Log.w("qzh", "SucceedBase64 cancelTimer")
        cancelTimer()
        parseJson(base64)
    }

    private fun parseJson(param: String) {
        Log.d("qzh", "parseJson: $param")
        // A result not ending in ".json" goes straight to the preview. A ".json" one is downloaded
        // as a file and its "data" field is used. A missing field becomes "", which openPreview
        // reports as a failure; a failed download ends as a failed task.
        if (!param.endsWith(".json")) {
            openPreview(param)
        } else {
            Glide.with(this)
                .asFile()
                .load(Uri.parse(param))
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(
                        resource: File, transition: Transition<in File>?
                    ) {
                        val json = DataUtil.txt2String(resource)
                        val data = SpUtil.getJsonElement(json, "data") ?: ""
                        openPreview(data)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onTaskProcessFailure("download failed: $param")
                    }
                })
        }
    }

    /**
     * Called only from onAdLoaded, so no generation starts unless the banner loads; results arrive
     * through this activity's RequestCallback methods.
     */
    private fun startAiCreate() {
        Log.w("qzh", "startAiCreate.........")
        if (curModelExtra.isEmpty()) {
            ToastUtil.show(this, "Prompt is empty")
            return
        }
        ImageEffectModule.aiPaintingForParm(null, curModelExtra, this)
    }

    /**
     * Launches the preview, consumes the free chance when one is in use, and closes this screen;
     * an empty result only shows a toast and leaves the screen open.
     */
    private fun openPreview(param: String) {
        if (param.isEmpty()) {
            ToastUtil.show(this, "Create failed")
            return
        }
        Log.v("qzh", "createSuccess: $param")
        PreviewActivity.start(this, param, useFreeChance)
        decrementFreeChance()
        finish()
    }

    /**
     * Without a task id the call does nothing, for example when back is pressed before
     * onGetTaskIDSuccess.
     */
    private fun cancelAiTask() {
        // 从成功任务映射表中移除指定项
        if (::curTaskId.isInitialized) {
            ImageEffectModule.removeFinishedReqTaskId(curTaskId)
            Log.w("qzh", "cancelAiTask: $curTaskId")
        }
    }

    private fun cancelTimer() {
        try {
            // Dropping the pending cancelTask means a result that arrives in time is not followed
            // by a "server busy" close.
            timerHandler.removeCallbacks(cancelTask)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("qzh", "cancelTimer: ${e.message}")
            ToastUtil.show(this, R.string.create_server_busy)
        }
    }

    /**
     * With no stored value, the default of 3 is used, so the first decrement writes 2.
     */
    private fun decrementFreeChance() {
        if (useFreeChance) {
            // 创建失败，或者进入预览后返回，免费机会计数 -1
            SpUtil.putInt("freeChance",
                SpUtil.getInt("freeChance", 3) - 1)
        }
    }

    /**
     * Loading fails in one of two ways: a failed ad request toasts and closes the screen, while an
     * exception thrown here only toasts, so the screen stays open without starting a generation.
     */
    private fun startGoogleAds() {
        try {
            RewardAdHelper.loadBannerAd(showAdView(), object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Log.d("qzh", "onAdLoaded:... ")
                    if (!adShown) {
                        startAiCreate()
                        adShown = true
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    ToastUtil.show(this@CreateActivity, R.string.main_network_error_retry)
                    Log.e("qzh", "onAdFailedToLoad: ${adError.message}")
                    delayFinish(this@CreateActivity)
                }

                override fun onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    Log.d("qzh", "onAdClicked:... ")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(this, "Failed to load ads:${e.message}", Toast.LENGTH_LONG)
            Log.e("qzh", "startGoogleAds: ${e.message}")
        }
    }

    companion object {
        /**
         * The bundle keys must match the names onCreate reads, "modelExtra" and "useFreeChance".
         */
        fun start(context: Context, modelExtra: String, useFreeChance: Boolean) {
            val bundle = bundleOf(
                "modelExtra" to modelExtra,
                "useFreeChance" to useFreeChance
            )
            NavigationUtil.navigate(
                context,
                CreateActivity::class.java,
                bundle
            )
        }
    }

}
