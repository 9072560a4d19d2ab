package com.google.android.gms.ads.mediation;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.ads.VideoController;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdMapper, not the real library: holds the
 * assets a mediation adapter maps from its network's native ad, for the SDK to read.
 */
public abstract class UnifiedNativeAdMapper {

    /**
     * Unlike the SDK's mapper, which has a getter for each of these assets, this stub only stores
     * them and gives no way to read them back.
     */
    private String headline;
    private List<Drawable> images;
    private String body;
    private Drawable icon;
    private String callToAction;
    private String advertiser;
    private Double starRating;
    private String store;
    private String price;
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;
    private VideoController videoController;

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setImages(List<Drawable> images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    /** Takes the unnamed asset of UnifiedNativeAd.zza(), which the stand-in SDK has no use for. */
    public final void zzd(Object asset) {
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    /** Keeps the ad's video controller. */
    public final void zze(VideoController videoController) {
        this.videoController = videoController;
    }

    /** Called by the SDK with the views an ad is shown in; the base mapper tracks nothing. */
    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                           Map<String, View> nonclickableAssetViews) {
    }
}
