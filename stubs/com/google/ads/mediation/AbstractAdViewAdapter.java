package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter (the AdMob mediation adapter),
 * not the real library: it holds the interstitial ad that the mediation bridge loads for it.
 */
public abstract class AbstractAdViewAdapter {

    public InterstitialAd mInterstitialAd;
}
