/*
 * loadSettings needs the server Config to build the settings. The offline mode is read and written
 * apart from the rest of the settings.
 */
package app.repository

import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.settings.app.AppSettings

/**
 * The app settings kept in prefs "MySharedPrefs" (app/prefs/SharedPrefsSettingsRepository).
 */
interface AppSettingsRepository {
    fun loadSettings(config: Config): AppSettings
    fun saveSettings(settings: AppSettings)
    fun isModeOffline(): Boolean
    fun saveModeOffline(offline: Boolean)
    fun saveDefaultDataCollectedFrom()
}
