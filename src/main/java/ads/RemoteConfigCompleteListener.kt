/*
 * Copies Firebase Remote Config's ad values into the AdSettings object, then mirrors five of them
 * into shared preferences; the personalization flag is applied last and is not persisted.
 */
package ads

import android.content.Context
import app.ads.AdSettings
import app.log.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs when Remote Config has fetched and activated: copies its ad values into the AdSettings and
 * into prefs "MySharedPrefs" under the keys ApplicationReseauxMobiles reads at the next start.
 * The active values are copied whether or not this fetch brought anything new.
 */
class RemoteConfigCompleteListener(
    private val config: AdSettings,
    private val remote: FirebaseRemoteConfig
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        // The values below are read even when the task failed, in which case Remote Config returns
        // the previously active values or its defaults.
        Logger.logger.log("Remote config fetchAndActivate: ${task.isSuccessful}")
        config.useAppOpenAds = remote.getBoolean("use_app_open_ads")
        config.useInterstitialAds = remote.getBoolean("use_interstitial_ads")
        config.interstitialAdsMinDelayFromStart = remote.getLong("interstitial_min_delay_from_start")
        config.interstitialAdsMinDelayBetweenEvents = remote.getLong("interstitial_min_delay_between_events")
        // The config value is a double but AdSettings and the preferences hold a float, so
        // precision beyond a float is lost.
        config.interstitialAdsThresholdIncreasePerStep =
            remote.getDouble("interstitial_threshold_increse_per_step").toFloat()
        // The preference keys match the Remote Config keys one to one; apply writes to disk
        // asynchronously, so the in-memory preferences change at once while the file follows
        // later.
        config.context.getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("use_app_open_ads", config.useAppOpenAds)
            .putBoolean("use_interstitial_ads", config.useInterstitialAds)
            .putLong("interstitial_min_delay_from_start", config.interstitialAdsMinDelayFromStart)
            .putLong("interstitial_min_delay_between_events", config.interstitialAdsMinDelayBetweenEvents)
            .putFloat("interstitial_threshold_increse_per_step", config.interstitialAdsThresholdIncreasePerStep)
            .apply()
        // Not stored in preferences, so it takes effect only through AdSettings.
        config.setPersonalized(remote.getBoolean("has_personalized_ads"))
    }
}
