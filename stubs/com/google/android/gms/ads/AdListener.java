package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener, not the real library: the events of a
 * banner AdView; each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdClicked() {
    }
}
