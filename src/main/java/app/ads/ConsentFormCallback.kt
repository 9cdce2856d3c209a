/*
 * Handles consent form events. When the form loads, it is shown unless ConsentFormGate blocks it.
 * When the form closes or fails, the personalized-ads choice is saved through AdSettings and the
 * supplied callback runs. If the user prefers the ad-free option, the URL is opened with a VIEW
 * intent instead, and neither the setting nor the callback is touched.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.log.Logger
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import eh.ConsentFormGate
import tool.android.reseauxmobiles.presentation.main.MainActivity

class ConsentFormCallback(
    val adSettings: AdSettings,
    mainActivity: MainActivity,
    val url: String,
    val consentInformation: ConsentInformation,
    val callback: () -> Unit
) : ConsentFormListener() {
    val mainActivity: Activity = mainActivity

    override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {
        Logger.instance.log("onConsentFormClosed")
        if (userPrefersAdFree) {
            // The callback is not invoked on this path, so whatever waits on it does not continue
            // from here.
            mainActivity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } else if (!userPrefersAdFree) {
            // Personalized whenever isRequestLocationInEeaOrUnknown() is false; otherwise only when the closed form returned
            // PERSONALIZED.
            adSettings.setPersonalized(!consentInformation.isRequestLocationInEeaOrUnknown || consentStatus == ConsentStatus.PERSONALIZED)
            // Runs after setPersonalized has already updated hasPersonalizedAds, so the callback
            // sees the new value.
            callback()
        }
    }

    override fun onConsentFormError(errorDescription: String) {
        Logger.instance.log("onConsentFormError: $errorDescription")
        // On error, getConsentStatus() supplies the status, under the same rule as on close.
        adSettings.setPersonalized(!consentInformation.isRequestLocationInEeaOrUnknown || consentInformation.consentStatus == ConsentStatus.PERSONALIZED)
        callback()
    }

    override fun onConsentFormLoaded() {
        Logger.instance.log("onConsentFormLoaded")
        try {
            // consentForm?.show() runs only while ConsentFormGate.isBlocked() is false; any exception
            // is printed, not rethrown.
            if (!ConsentFormGate.isBlocked()) {
                adSettings.consentForm?.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onConsentFormOpened() {
        Logger.instance.log("onConsentFormOpened")
    }
}
