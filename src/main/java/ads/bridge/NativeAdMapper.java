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
     * Hands the ad to the container when it is a zzg, or to the holder it has in zze.zza; does
     * nothing for any other container.
     */
    @Override
    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                           Map<String, View> nonclickableAssetViews) {
        if (containerView instanceof zzg) {
            zzg adView = (zzg) containerView;
            adView.setNativeAd(unifiedNativeAd);
            return;
        }
        if (zze.zza.get(containerView) != null) {
            zze.zza.get(containerView).setNativeAd(unifiedNativeAd);
        }
    }

}
