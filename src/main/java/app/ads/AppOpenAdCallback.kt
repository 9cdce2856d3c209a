/*
 * Reacts to full-screen events of an app-open ad: showing sets isShowingAd, and dismissal drops
 * the ad, clears the flag and starts loading a replacement.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import tool.android.module.ads.data.MyAdAppOpen

class AppOpenAdCallback(val appOpen: MyAdAppOpen) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        appOpen.loadedAd = null
        appOpen.isShowingAd = false
        appOpen.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
        appOpen.isShowingAd = true
    }
}
