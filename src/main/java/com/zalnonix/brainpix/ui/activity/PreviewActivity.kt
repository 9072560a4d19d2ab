/*
 * Shows a generated image from the URL passed to start(), fits the image view to the bitmap's
 * aspect ratio, and lets the user save the image to storage. The save button checks storage
 * permission first and then calls checkAndSave. That method saves straight away for VIP users;
 * when the screen was opened with a free chance, it offers a dialog to buy PRO or watch a rewarded
 * ad, and the reward triggers saveImage. The isSaved flag is shared by saveImage and
 * showRewardDialog, so any later attempt only shows a toast. Saving runs on the IO dispatcher and
 * reports its result back on the main thread.
 */
package com.zalnonix.brainpix.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.binding.AnimatedBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.nordera.common.utils.NavigationUtil
import com.nordera.common.utils.PermissionUtil
import com.nordera.common.utils.ToastUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.ui.dialog.BaseDialog
import com.zalnonix.brainpix.ui.dialog.PermissionDialog
import com.zalnonix.brainpix.ui.dialog.TipsDialog
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.utils.RewardAdHelper
import com.zalnonix.brainpix.utils.SaveUtil
import com.zalnonix.brainpix.utils.UserManager
import com.zalnonix.brainpix.widget.CommonTitleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewActivity : BaseActivity<AnimatedBaseBinding>(R.layout.activity_preview) {


    /**
     * Set once in onCreate from the intent extra, and left empty when the extra is missing.
     */
    private var previewUrl : String = ""

    /**
     * Becomes true only after SaveUtil returns a non-empty path, and from then on blocks both
     * saving and the reward dialog.
     */
    private var isSaved : Boolean = false

    /**
     * When this is false, a non-VIP user gets neither a save nor a dialog, only a log entry.
     */
    private var useFreeChance : Boolean =  false

    companion object {
        /**
         * The bundle keys must match the ones onCreate reads back, or the screen opens with an
         * empty URL and no free chance.
         */
        fun start(context: Context,previewUrl: String, useFreeChance : Boolean) {
            val bundle = bundleOf("previewUrl" to previewUrl,"useFreeChance" to useFreeChance)
            NavigationUtil.navigate(context, PreviewActivity::class.java,bundle)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarView(binding.titlePreview.getStatusBar());

        FirebaseUtil.logViewEvent("文生图-创建结果页", "")

        this.previewUrl = intent.getStringExtra("previewUrl") ?: ""
        this.useFreeChance = intent.getBooleanExtra("useFreeChance",false)

        Log.d("qzh", "PreviewActivity url=" + previewUrl + " chance=" + this.useFreeChance);
        // Posting to the view queues the load so it starts after the view has been laid out, which
        // lets scaleViewToImage read a real width and height.
        binding.ivPreview.post {
            loadPreview()
        }
    }

    private fun loadPreview() {
        // The progress animation stays visible for the whole load, and both callbacks below hide
        // it again.
        setProgressVisible(true)
        Glide.with(this)
            .asBitmap()
            .load(previewUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The view is resized to the bitmap's proportions before the bitmap is set, so
                    // the image is shown at its final size.
                    binding.ivPreview.scaleViewToImage(resource.width.toFloat(),resource.height.toFloat())
                    setProgressVisible(false)
                    binding.ivPreview.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    setProgressVisible(false)
                    ToastUtil.show(this@PreviewActivity, R.string.main_network_error_retry)
                }

            })
    }

    override fun setupTitle() {
        CommonTitleView.Builder(binding.titlePreview)
            .setVisibility(showBack = true, showPro = true)
            .setLeftClick {
                FirebaseUtil.logClickEvent("文生图-创建结果页", "返回")
                finish()
            }
            .setRightClick {

                PayActivity.start(this,"文生图-创建结果页-PRO角标");

            }


    }

    override fun bindClicks() {
        binding.saveButton.setOnClickListener {
            delayClick(it, 2000L)
            // If permission is missing, the dialog's allow button starts the system request, and a
            // grant re-enters checkAndSave through requestStoragePermission.
            if (checkStoragePermission()) {
                checkAndSave()
            } else {
                PermissionDialog(this, object : BaseDialog.DialogListener {
                    override fun onAllow() {
                        requestStoragePermission()
                    }

                    override fun onDeny() {
                    }
                }).show()

            }
            // The click is logged on every press, whichever branch ran.
            FirebaseUtil.logClickEvent("文生图-创建结果页", "保存")
        }
    }

    private fun checkAndSave() {
        // VIP users skip the free-chance check and the reward dialog entirely.
        if (UserManager.isVip2()) {
            saveImage()
        } else {
            if (useFreeChance) {
                showRewardDialog()
            } else {
                Log.e("qzh", "onImageSave: no free chance")
            }
        }
    }

    private fun saveImage() {
        if (isSaved) {
            ToastUtil.show(this, R.string.pre_save_success_aready);
            return;
        }
        // The file write runs off the main thread, and only the toast and the flag update switch
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val path = SaveUtil.saveImage(this@PreviewActivity,previewUrl)
            Log.d("qzh","saveImage: " + path);
            withContext(Dispatchers.Main) {
                // A null or empty path counts as a failure, so isSaved stays false and the user
                // can try again.
                if (!path.isNullOrEmpty()) {
                    ToastUtil.show(this@PreviewActivity,String.format(getString(R.string.pre_save_success),path))
                    isSaved=true;
                } else {
                    ToastUtil.show(this@PreviewActivity,R.string.pre_save_fail)
                }
            }
        }
    }

    private fun requestStoragePermission() {
        PermissionUtil.request(this,PermissionUtil.STORAGE,object : PermissionUtil.PermissionListener {
            override fun onDenied() {
                ToastUtil.show(this@PreviewActivity,"denied");
            }

            override fun onGranted() {
                checkAndSave();
            }

        })
    }

    private fun showRewardDialog() {
        // This repeats the guard in saveImage so that no ad is offered for an image that is
        // already saved.
        if (isSaved) {
            ToastUtil.show(this, R.string.pre_save_success_aready);
            return;
        }
        TipsDialog(this, object : BaseDialog.DialogListener {
            override fun onAllow() {
                PayActivity.start(this@PreviewActivity,"文生图-保存方式选择-获取PRO版");
                FirebaseUtil.logClickEvent("文生图-保存方式选择", "获取PRO版")
            }

            override fun onDeny() {
                showLoading(false)
                RewardAdHelper.loadRewardedAd(this@PreviewActivity,object : RewardAdHelper.RewardListener {
                    override fun onFailed() {
                        // The loading state is cleared both when the ad fails and when it is
                        // shown, so it never outlives the ad request.
                        hideLoading(100L)
                        ToastUtil.show(this@PreviewActivity,R.string.main_network_error_retry);
                    }

                    override fun onClicked() {
                        Log.d("qzh"," PreviewActivity onRewardClick");
                    }

                    override fun onRewarded() {
                        // The reward leads into saveImage, which checks isSaved again before
                        // writing.
                        saveImage();
                        Log.d("qzh"," PreviewActivity onRewardFinish");
                    }

                    override fun onShown() {
                        hideLoading(100L)
                    }

                })
                FirebaseUtil.logClickEvent("文生图-保存方式选择", "看广告")
            }
        }).show()
        FirebaseUtil.logViewEvent("文生图-保存方式选择弹窗", "")

    }

    /**
     * Fits the image inside the view's current bounds by the smaller scale factor. For example, a
     * 1080x1200 view and a 512x768 image give scaleX 2.11 and scaleY 1.5625; the smaller factor
     * wins, giving an 800x1200 view.
     */
    private fun View.scaleViewToImage( vW : Float, vH : Float) {
        measure(0,0)
        val lW = width.toFloat()
        val lH = height.toFloat()
        val scaleX = lW / vW
        val scaleY = lH / vH
        Log.d("qzh","lw=" + lW +" lh=" + lH + " vW=" + vW + " vH=" + vH + " scaleX=" +scaleX + " scaleY=" + scaleY)
        // The cast requires the view's parent to be a RelativeLayout and throws otherwise.
        val layoutParams = layoutParams as RelativeLayout.LayoutParams

        // 缩放点在中间
        if (scaleX > scaleY) {
            layoutParams.width = (vW * scaleY).toInt()
            layoutParams.height = (vH * scaleY).toInt()
        } else {
            layoutParams.width = (vW * scaleX).toInt()
            layoutParams.height = (vH * scaleX).toInt()
        }
        Log.d("qzh","layoutParams.width=" + layoutParams.width +" layoutParams.height=" + layoutParams.height)
        // After shrinking, centering keeps the leftover space split evenly on both sides.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        this.layoutParams = layoutParams
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.animationTop.visibility = View.VISIBLE
        } else {
            binding.animationTop.visibility = View.GONE
        }
    }
}
