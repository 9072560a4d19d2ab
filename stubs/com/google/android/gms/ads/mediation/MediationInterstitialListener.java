package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;

/**
 * Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener, not the real library:
 * hears a mediation adapter's interstitial events.
 */
public interface MediationInterstitialListener {

    void onAdLoaded(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError adError);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
