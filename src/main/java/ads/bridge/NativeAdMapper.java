package ads.bridge;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

/**
 * Maps the assets of a UnifiedNativeAd onto a UnifiedNativeAdMapper.
 */
public final class NativeAdMapper extends UnifiedNativeAdMapper {

    /**
     * Kept so the source ad stays reachable from the mapper after its assets have been copied.
     */
    public final UnifiedNativeAd unifiedNativeAd;

    /**
     * Assets are copied only here, in the constructor. Nothing else in this class sets them again.
     */
    public NativeAdMapper(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;

        setHeadline(unifiedNativeAd.getHeadline());
        setImages(unifiedNativeAd.getImages());
        setBody(unifiedNativeAd.getBody());
        setIcon(unifiedNativeAd.getIcon());
        setCallToAction(unifiedNativeAd.getCallToAction());
        setAdvertiser(unifiedNativeAd.getAdvertiser());
        setStarRating(unifiedNativeAd.getStarRating());
        setStore(unifiedNativeAd.getStore());
        setPrice(unifiedNativeAd.getPrice());

        zzd(unifiedNativeAd.zza());

        // Flag to override impression recording.
        setOverrideImpressionRecording(true);

        // Flag to override the click handling.
        setOverrideClickHandling(true);

        zze(unifiedNativeAd.getVideoController());
    }

    /**
     * Returns without doing anything unless the container is a zzg or has an entry in zze.zza.
     */
    @Override
    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                           Map<String, View> nonclickableAssetViews) {
        if (containerView instanceof zzg) {
            zzg adView = (zzg) containerView;
            // fails with a NullPointerException for this view type
            throw null;
        }
        if (zze.zza.get(containerView) != null) {
            // fails with a NullPointerException for views registered in the holder map
            throw null;
        }
    }

}
