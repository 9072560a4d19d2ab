package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated native ad view holder (formats.zze), not the
 * real library: zza maps a container view to its holder, which keeps the ad it is given.
 */
public final class zze {

    public static final Map<View, zze> zza = new WeakHashMap<>();

    public UnifiedNativeAd nativeAd;

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
