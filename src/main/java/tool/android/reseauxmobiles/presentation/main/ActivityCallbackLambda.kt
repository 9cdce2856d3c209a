/*
 * Callback that, when invoked, starts loading an interstitial ad through MainActivity's manager.
 */
package tool.android.reseauxmobiles.presentation.main

import app.ads.InterstitialAdManager

class ActivityCallbackLambda(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        val interstitialManager: InterstitialAdManager? = activity.interstitialManager
        // If the manager is null, nothing loads; NoOpLambda makes loadAd's callback do nothing.
        interstitialManager?.loadAd(NoOpLambda)
    }

}
