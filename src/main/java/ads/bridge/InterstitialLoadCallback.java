/*
 * Reports an interstitial load result to the mediation listener for the given adapter; a loaded ad
 * is first stored on the adapter and given a full-screen callback.
 */
package ads.bridge;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public InterstitialLoadCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        listener.onAdFailedToLoad(adapter, adError);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Done before onAdLoaded so that, when the listener hears of the load, the ad is already
        // on the adapter and its open and close events are already relayed.
        adapter.mInterstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(adapter, listener));
        listener.onAdLoaded(adapter);
    }
}
