package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated native ad view (formats.zzg), not the real
 * library: a container for a native ad's asset views, which keeps the ad it is given.
 */
public class zzg extends FrameLayout {

    public UnifiedNativeAd nativeAd;

    public zzg(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
