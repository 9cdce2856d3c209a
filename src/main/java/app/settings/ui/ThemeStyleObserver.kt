/*
 * Applies a ThemeStyle in order: it sets AppCompat's default night mode, checks the matching radio
 * button, then saves the style in mAppSettings.
 */
package app.settings.ui

import androidx.appcompat.app.AppCompatDelegate
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import android.os.Build
import app.log.Logger
import tool.android.module.data.domain.model.settings.app.ThemeStyle
import tool.android.reseauxmobiles.R

/**
 * Observes the selected [ThemeStyle], applies its night mode and synchronises both
 * the radio-group check-state and the app settings.
 */
internal class ThemeStyleObserver(private val fragment: SettingsFragment) : (ThemeStyle) -> Unit {
    override fun invoke(themeStyle: ThemeStyle) {
        Logger.logger.log("selectedThemeStyle observer: $themeStyle")
        with(fragment.binding) {
            themeStylePanel.radioGroup.check(
                when (themeStyle) {
                    // Each branch calls setDefaultNightMode only for its side effect, and uses let
                    // to drop the Unit result and yield the radio id. For AUTO, Android Q (API 29)
                    // and newer get a different mode value than older releases.
                    ThemeStyle.AUTO ->
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            AppCompatDelegate.setDefaultNightMode(-1)
                        else
                            AppCompatDelegate.setDefaultNightMode(3))
                            .let { R.id.radioThemeStyleAuto }

                    ThemeStyle.DAY -> AppCompatDelegate
                            .setDefaultNightMode(1)
                            .let { R.id.radioThemeStyleDay }

                    ThemeStyle.NIGHT -> AppCompatDelegate
                            .setDefaultNightMode(2)
                            .let { R.id.radioThemeStyleNight }
                }
            )
        }
        // This is written only after the mode and the radio are updated. If setDefaultNightMode
        // throws, the stored setting is left unchanged.
        fragment.mAppSettings.selectedThemeStyle = themeStyle
    }
}
