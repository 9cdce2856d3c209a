package app.ads

import android.content.Context
import com.google.ads.consent.ConsentForm

class AdSettings(val context: Context) {
    var useAppOpenAds: Boolean = false
    var useInterstitialAds: Boolean = false
    var hasPersonalizedAds: Boolean = false
    var consentForm: ConsentForm? = null
    /**
     * Both intervals default to 120000 ms, which is two minutes.
     */
    var interstitialAdsMinDelayFromStart: Long = 120000L
    var interstitialAdsMinDelayBetweenEvents: Long = 120000L
    var interstitialAdsThresholdIncreasePerStep: Float = 0.25f

    // Stores the choice in shared preferences only when it changes
    fun setPersonalized(personalized: Boolean) {
        if (hasPersonalizedAds != personalized) {
            // apply() writes to disk in the background.
            context.getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE).edit().putBoolean("has_personalized_ads", personalized).apply()
            hasPersonalizedAds = personalized
        }
    }
}
