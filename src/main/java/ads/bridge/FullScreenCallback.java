/*
 * Relays an interstitial's full-screen show and dismiss events to the mediation listener, naming
 * the adapter as the source of each; the interstitial load callback attaches an instance once an
 * ad has loaded.
 */
package ads.bridge;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public FullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.onAdOpened(adapter);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onAdClosed(adapter);
    }
}
