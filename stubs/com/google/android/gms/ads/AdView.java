package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK's banner AdView, not the real library: the ad service
 * can't be had, so loadAd makes no network call. It loads on the main looper (unless
 * MobileAds.failToLoad is set) and shows a plain placeholder banner, a grey 50 dp strip with the
 * word "Ad"; a click on it is the ad's click.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (MobileAds.failToLoad) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError("No fill."));
                return;
            }
            if (getChildCount() == 0) addView(placeholder());
            if (listener != null) listener.onAdLoaded();
        });
    }

    private TextView placeholder() {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density)));
        banner.setOnClickListener(v -> {
            if (adListener != null) adListener.onAdClicked();
        });
        return banner;
    }
}
