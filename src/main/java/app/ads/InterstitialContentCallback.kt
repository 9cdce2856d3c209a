/*
 * Tracks the showing of an interstitial. Once it is shown, the manager's stored ad is cleared, so
 * the next show needs a new load. The callback runs when the ad is dismissed or fails to show.
 */
package app.ads

import app.log.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialContentCallback(
    val callback: (() -> Unit)?,
    val interstitialAdManager: InterstitialAdManager
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Logger.instance.log("Interstitial onAdDismissedFullScreenContent")
        callback?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.instance.log("Interstitial onAdFailedToShowFullScreenContent")
        callback?.invoke()
    }

    override fun onAdShowedFullScreenContent() {
        Logger.instance.log("Interstitial onAdShowedFullScreenContent")
        interstitialAdManager.interstitial = null
    }
}
