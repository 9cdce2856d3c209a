/*
 * Sets up ads, ad pacing settings, remote config and the night mode as the app starts. The
 * AdSettings object in config gathers the settings stored in preferences and is then handed to the
 * remote config completion listener. The app-open ad starts only if that setting is on. The theme
 * is applied before super.onCreate, and FirebaseApp.initializeApp runs last.
 */
package tool.android.reseauxmobiles

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import app.ads.AdSettings
import ads.AdsInitializationListener
import ads.RemoteConfigCompleteListener
import app.di.HiltApplicationBase
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import app.prefs.AppPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.HiltAndroidApp
import app.log.Logger
import tool.android.module.ads.data.MyAdAppOpen
import tool.android.module.data.domain.model.settings.app.ThemeStyle

@HiltAndroidApp
class ApplicationReseauxMobiles : HiltApplicationBase() {

  /**
   * Built when the instance is constructed, so every step in onCreate and the remote config
   * listener share this one settings object.
   */
  val config = AdSettings(this)

  override fun onCreate() {

    Logger.logger.log("Init Freemium")
    MobileAds.initialize(config.context, AdsInitializationListener())
    MobileAds.setAppMuted(true)
    MobileAds.setAppVolume(0f)

    // Test devices are only registered when the app is debuggable
    if ((config.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      val testDeviceIds =
        config.context.resources.getStringArray(R.array.admob_test_device_ids).toList()
      val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
      MobileAds.setRequestConfiguration(configuration)
    }

    config.useAppOpenAds = AppPrefs.loadBoolean(config.context, "use_app_open_ads")
    config.useInterstitialAds = AppPrefs.loadBoolean(config.context, "use_interstitial_ads")

    // Each pacing value falls back to its default if the key is absent or the read throws, for
    // example when a value of another type is stored under the same key.
    config.interstitialAdsMinDelayFromStart = try {
      config.context.getSharedPreferences(
        "MySharedPrefs",
        Context.MODE_PRIVATE
      ).getLong("interstitial_min_delay_from_start", 120000L)
    } catch (e: Exception) {
      120000L
    }
    config.interstitialAdsMinDelayBetweenEvents = try {
      config.context.getSharedPreferences(
        "MySharedPrefs",
        Context.MODE_PRIVATE
      ).getLong("interstitial_min_delay_between_events", 120000L)
    } catch (e: Exception) {
      120000L
    }
    // This key string must match exactly whatever writes it, or the 0.25 default is always used.
    config.interstitialAdsThresholdIncreasePerStep = try {
      config.context.getSharedPreferences(
        "MySharedPrefs",
        Context.MODE_PRIVATE
      ).getFloat("interstitial_threshold_increse_per_step", 0.25f)
    } catch (e: Exception) {
      0.25f
    }

    config.setPersonalized(AppPrefs.loadBoolean(config.context, "has_personalized_ads"))

    // Google Firebase Remote Config Init I --- Start
    val remote = FirebaseRemoteConfig.getInstance()
    // Defaults are set before the fetch starts. The fetch finishes asynchronously, so the log just
    // below shows only the values read from preferences.
    remote.setDefaultsAsync(R.xml.remote_config_defaults)
    remote.fetchAndActivate()
      .addOnCompleteListener(RemoteConfigCompleteListener(config, remote))
    // Google Firebase Remote Config Init I --- End

    Logger.logger.log(
      " ADs 0 --> useAppOpenAds: ${config.useAppOpenAds}" +
          " - useInterstitialAds: ${config.useInterstitialAds}" +
          " - interstitialAdsMinDelayFromStart: ${config.interstitialAdsMinDelayFromStart}" +
          " - interstitialAdsMinDelayBetweenEvents: ${config.interstitialAdsMinDelayBetweenEvents}" +
          " - interstitialAdsThresholdIncreasePerStep: ${config.interstitialAdsThresholdIncreasePerStep}" +
          " - hasPersonalizedAds: ${config.hasPersonalizedAds}"
    )

    // Uses the personalization flag set from preferences above.
    if (config.useAppOpenAds) {
      MyAdAppOpen(
        this,
        getString(R.string.app_open_ad_id),
        config.hasPersonalizedAds
      )
    }

    // DayNightCompat I --- Start
    var paramThemeStyle = ThemeStyle.PARAM_THEME_STYLE_DEFAULT
    try {
      val prefs = getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)
      // A value of -1 means no theme has been saved, which keeps PARAM_THEME_STYLE_DEFAULT.
      val paramThemeStyleOrdinal = prefs.getInt(
        "param_theme_style",
        -1
      )
      if (paramThemeStyleOrdinal >= 0) {
        // The stored value is an enum ordinal, so a stored 2 selects values()[2]. An out-of-range
        // index throws and is swallowed by the empty catch, which keeps the default.
        paramThemeStyle = ThemeStyle.values()[paramThemeStyleOrdinal]
      }
    } catch (e: Exception) {
    }
    when (paramThemeStyle) {
      // Following the system night mode needs API 29 (Q) or later. Older versions fall back to the
      // battery-saver mode.
      ThemeStyle.AUTO  -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
      }
      else {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
      }
      ThemeStyle.DAY   -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
      ThemeStyle.NIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
    // DayNightCompat I --- End

    super.onCreate()
    FirebaseApp.initializeApp(this)

  }

  private object InitializationCompleteLogger : Function1<Any, Unit> {
    override fun invoke(initializationStatus: Any) {
      Logger.logger.log("OnInitializationComplete: $initializationStatus")
    }
  }

}
