package ads.bridge

import android.app.Activity
import android.os.Looper
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediationBridgeTest {
    private val events = mutableListOf<String>()
    private val adapter = object : AbstractAdViewAdapter() {}
    private val listener = object : MediationInterstitialListener {
        override fun onAdLoaded(adapter: AbstractAdViewAdapter) { events += "loaded" }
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
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), InterstitialLoadCallback(adapter, listener))
        shadowOf(Looper.getMainLooper()).idle()
        adapter.mInterstitialAd.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "opened", "closed"), events)

        MobileAds.failToLoad = true
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), InterstitialLoadCallback(adapter, listener))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("failed No fill.", events.last())
    }
}
