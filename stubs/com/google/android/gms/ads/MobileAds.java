package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds, not the real library: the ad service can't
 * be had, so initializing makes no network call and completes at once on the main looper.
 */
public final class MobileAds {

    /**
     * The stand-in's one switch, set only by tests: while true every ad load fails (banner,
     * rewarded and interstitial) with a LoadAdError instead of loading.
     */
    public static volatile boolean failToLoad = false;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
