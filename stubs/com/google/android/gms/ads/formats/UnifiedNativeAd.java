package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's (legacy) UnifiedNativeAd, not the real library: the
 * assets of a native ad. zza() is an unnamed asset that a mapper is handed through zzd.
 */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract List<Drawable> getImages();

    public abstract String getBody();

    public abstract Drawable getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract VideoController getVideoController();

    public abstract Object zza();
}
