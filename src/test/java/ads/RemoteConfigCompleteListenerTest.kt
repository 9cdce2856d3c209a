/*
 * Checks that RemoteConfigCompleteListener, attached to a fetch-and-activate task, copies six
 * Remote Config values into an AdSettings object and into the MySharedPrefs preferences. A default
 * is set for every key, and the task's completion runs when the main looper is idled. Each value
 * is then read back from both places.
 */
package ads

import android.app.Application
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.ads.AdSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigCompleteListenerTest {

    @Test
    fun remoteConfigCompletionWritesAdSettingsAndPrefs() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val remote = FirebaseRemoteConfig.getInstance()
        // The assertions below expect exactly these default values.
        remote.setDefaultsAsync(
            mapOf<String, Any>(
                "use_app_open_ads" to true,
                "use_interstitial_ads" to true,
                "interstitial_min_delay_from_start" to 30000L,
                "interstitial_min_delay_between_events" to 60000L,
                "interstitial_threshold_increse_per_step" to 0.5,
                "has_personalized_ads" to true
            )
        )
        val config = AdSettings(app)

        remote.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener(config, remote))
        // The completion listener is delivered on the main looper, so nothing is copied until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(config.useAppOpenAds)
        assertTrue(config.useInterstitialAds)
        assertEquals(30000L, config.interstitialAdsMinDelayFromStart)
        assertEquals(60000L, config.interstitialAdsMinDelayBetweenEvents)
        // The Double default 0.5 comes out as the Float 0.5f, both in AdSettings and in the
        // preferences.
        assertEquals(0.5f, config.interstitialAdsThresholdIncreasePerStep)
        assertTrue(config.hasPersonalizedAds)
        val prefs = app.getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)
        // The fallbacks of false and 0 make each read fail unless the listener wrote the key.
        assertTrue(prefs.getBoolean("use_app_open_ads", false))
        assertTrue(prefs.getBoolean("use_interstitial_ads", false))
        assertEquals(30000L, prefs.getLong("interstitial_min_delay_from_start", 0L))
        assertEquals(60000L, prefs.getLong("interstitial_min_delay_between_events", 0L))
        assertEquals(0.5f, prefs.getFloat("interstitial_threshold_increse_per_step", 0f))
        assertTrue(prefs.getBoolean("has_personalized_ads", false))
    }
}
