/*
 * Loads a native ad for one ad unit and hands it to NativeAdLoadedListener. That listener stores
 * it in nativeAd and draws it into the container, using the layout and backgroundColor kept here.
 * Videos start muted, and the request is non-personalized when personalized is false. The optional
 * callback runs from the ad listener's onAdLoaded, while a failed load is only logged and leaves
 * the container unchanged.
 */
package app.ads

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import app.log.Logger
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdManager(container: LinearLayout, val id: String, val personalized: Boolean, nativeAdLayout: Int) {
    var nativeAd: NativeAd? = null
    val container: ViewGroup = container
    val layout: Int = nativeAdLayout
    val backgroundColor: Int = 0

    class NativeAdListener(private val callback: (() -> Unit)?) : AdListener() {

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Logger.instance.log("MyAds:onAdFailedToLoad ${loadAdError.message}")
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            Logger.instance.log("MyAds:onAdLoaded")
            callback?.invoke()
        }
    }

    fun loadNativeAd(callback: (() -> Unit)?) {
        // Destroys the previous ad before requesting a new one; the field still holds the
        // destroyed object until the loaded listener replaces it.
        nativeAd?.destroy()
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        val adLoader = AdLoader.Builder(container.context, id)
            .forNativeAd(NativeAdLoadedListener(this))
            .withAdListener(NativeAdListener(callback))
            .withNativeAdOptions(nativeAdOptions)
            .build()
        val adRequest: AdRequest
        if (personalized) {
            adRequest = AdRequest.Builder().build()
        } else {
            // Requests non-personalized ads
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        }
        adLoader.loadAd(adRequest)
    }
}
