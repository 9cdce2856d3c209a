/*
 * Loads one interstitial ad at a time for the given unit id and keeps it in the interstitial
 * field, where other code reads it to show it. The request carries the non-personalized flag when
 * personalized is false. A failed load clears the field, and the optional callback runs only after
 * a successful load.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import app.log.Logger
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import tool.android.reseauxmobiles.presentation.main.MainActivity

class InterstitialAdManager(activity: MainActivity, val id: String, val personalized: Boolean) {
    var interstitial: InterstitialAd? = null
    val activity: Activity = activity

    inner class InterstitialLoadCallback(private val callback: (() -> Unit)?) : InterstitialAdLoadCallback() {

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Logger.instance.log("Interstitial onAdFailedToLoad(${adError.message})")
            interstitial = null
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Logger.instance.log("Interstitial onAdLoaded(${interstitialAd.adUnitId})")
            interstitial = interstitialAd
            callback?.invoke()
        }
    }

    fun loadAd(callback: (() -> Unit)?) {
        val adRequest: AdRequest
        if (personalized) {
            adRequest = AdRequest.Builder().build()
        } else {
            // Requests non-personalized ads
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        }
        // Each call starts a new load, and a later success overwrites the stored ad with the newer
        // one.
        InterstitialAd.load(activity, id, adRequest, InterstitialLoadCallback(callback))
    }
}
