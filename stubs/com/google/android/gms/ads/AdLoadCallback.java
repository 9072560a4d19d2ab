package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback, not the real library: the result of
 * loading a full-screen ad; each does nothing unless overridden.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
