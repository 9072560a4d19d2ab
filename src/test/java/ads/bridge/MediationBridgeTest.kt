/*
 * Robolectric tests of this package's ad bridge classes. InterstitialLoadCallback must turn load,
 * show and failure events into MediationInterstitialListener calls, and NativeAdMapper must hand
 * its ad to whichever view it tracks. The listener records each event as a string in events, so a
 * test can compare the whole sequence at once. Setting MobileAds.failToLoad makes loads fail, and
 * loadAgain clears it after every test so a failure does not carry into the next one.
 */
package ads.bridge

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.FrameLayout
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zze
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediationBridgeTest {
    /**
     * Every listener callback appends here, in the order it is called.
     */
    private val events = mutableListOf<String>()
    private val adapter = object : AbstractAdViewAdapter() {}
    private val listener = object : MediationInterstitialListener {
        override fun onAdLoaded(adapter: AbstractAdViewAdapter) { events += "loaded" }
        // Adds the AdError message after "failed ", which the failure check below matches.
        override fun onAdFailedToLoad(adapter: AbstractAdViewAdapter, adError: AdError) { events += "failed ${adError.message}" }
        override fun onAdOpened(adapter: AbstractAdViewAdapter) { events += "opened" }
        override fun onAdClosed(adapter: AbstractAdViewAdapter) { events += "closed" }
    }

    @After
    fun loadAgain() {
        MobileAds.failToLoad = false
    }

    @Test
    fun relaysInterstitialEventsToTheMediationListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The callback gets the shared adapter, so a successful load is expected to leave its ad
        // on adapter.mInterstitialAd, which the next step shows.
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), InterstitialLoadCallback(adapter, listener))
        // Runs the work posted to the main thread, so the load callback fires before show is
        // called.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.mInterstitialAd.show(activity)
        // Idles again so the opened and closed events arrive before the sequence is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "opened", "closed"), events)

        MobileAds.failToLoad = true
        // The same adapter and listener are reused, so the failure is checked as the last event,
        // after the three earlier ones.
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), InterstitialLoadCallback(adapter, listener))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("failed No fill.", events.last())
    }

    @Test
    fun aNativeAdMapperHandsItsAdToTheAdViewOrToTheContainersHolder() {
        // A stub ad whose getters return fixed values; the test only checks that this same
        // instance is handed on.
        val ad = object : UnifiedNativeAd() {
            override fun getHeadline() = "Pix"
            override fun getImages() = emptyList<Drawable>()
            override fun getBody() = "body"
            override fun getIcon(): Drawable? = null
            override fun getCallToAction() = "Open"
            override fun getAdvertiser() = "BrainPix"
            override fun getStarRating() = 4.5
            override fun getStore() = "store"
            override fun getPrice() = "free"
            override fun getVideoController() = VideoController()
            override fun zza(): Any? = null
        }
        val app = RuntimeEnvironment.getApplication()
        val adView = zzg(app)
        val container = FrameLayout(app)
        // The holder is put into zze.zza under container before tracking, which is how the test
        // expects trackViews on the container to find it.
        val holder = zze().also { zze.zza[container] = it }
        // Each of the three views goes through a fresh mapper: the ad view, the registered
        // container, and a plain FrameLayout with nothing registered, which must be passed over
        // without throwing.
        listOf(adView, container, FrameLayout(app)).forEach { NativeAdMapper(ad).trackViews(it, emptyMap(), emptyMap()) }
        assertSame(ad, adView.nativeAd)
        // The same ad instance must reach both the ad view and the container's holder.
        assertSame(ad, holder.nativeAd)
    }
}
