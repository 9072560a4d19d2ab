/*
 * Wraps the Google Mobile Ads SDK for rewarded and banner ads. initAds starts the SDK.
 * loadRewardedAd requests a rewarded ad using the unit id from string resources and shows it as
 * soon as it loads. presentAd relays the show, click, failure and reward events to the caller's
 * RewardListener. Both a failed load and a failed show end in onFailed, so callers get one failure
 * path.
 */
package com.zalnonix.brainpix.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.zalnonix.brainpix.R

object RewardAdHelper {

    /**
     * Holds the most recently loaded rewarded ad. It is written on each successful load.
     */
    private var rewardedAd: RewardedAd? = null
    fun initAds(context: Context) {
        // 初始化 MobileAds
        MobileAds.initialize(context) { initializationStatus ->
            Log.i("qzh", "onInitializationComplete")
        }
    }

    /**
     * There is no separate show call, because each successful load leads straight into presentAd
     * with the same activity and listener.
     */
    fun loadRewardedAd(activity: Activity, listener: RewardListener) {
        RewardedAd.load(
            activity,
            activity.getString(R.string.ads_reward_id),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onFailed()
                    Log.d("qzh", "adError:" + adError.message)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d("qzh", "Ad was loaded.")
                    rewardedAd = ad
                    presentAd(ad, activity, listener)
                }
            })
    }

    private fun presentAd(ad: RewardedAd, activity: Activity, listener: RewardListener) {
        // The reward callback given to show is separate from the content callback below, and it is
        // the only route to onRewarded.
        ad.show(activity, OnUserEarnedRewardListener { rewardItem ->
            onRewardEarned(listener,rewardItem)
        })

        // Only the show, show-failure and click events reach the listener. Dismiss and impression
        // are only logged.
        ad.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                listener.onShown()
                Log.d("qzh", "Ad showed fullscreen content.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.onFailed()
                Log.e("qzh", "Ad failed: ${adError.message}")
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("qzh", "Ad dismissed fullscreen content.")
            }

            override fun onAdImpression() {
                Log.d("qzh", "Ad recorded an impression.")
            }

            override fun onAdClicked() {
                Log.d("qzh", "Ad was clicked.")
                listener.onClicked()
            }
        }
    }
    /**
     * The reward type and amount in rewardItem are not passed on, so the listener only learns that
     * a reward was earned.
     */
    private fun onRewardEarned(listener: RewardListener, rewardItem: RewardItem) {
        Log.d("qzh", "reward finish!!")
        listener.onRewarded()
    }


    /**
     * The callbacks fire on the SDK's callbacks, and onFailed covers both load and show failures.
     */
    interface RewardListener{
        fun onRewarded()
        fun onFailed()
        fun onClicked()
        fun onShown()
    }


    /**
     * The listener is attached before loadAd so that it receives this request's load callbacks.
     */
    fun loadBannerAd(adView: AdView, listener: AdListener){
        adView.adListener = listener
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

}
