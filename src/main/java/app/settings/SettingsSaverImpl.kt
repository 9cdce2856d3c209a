/*
 * Hands the full AppSettings to the repository's saveSettings in one call, so what gets stored
 * comes from that single object.
 */
package app.settings

import app.repository.AppSettingsRepository
import tool.android.module.data.domain.model.settings.app.AppSettings

class SettingsSaverImpl(private val appSettingsRepository: AppSettingsRepository) : SettingsSaver {

    override fun saveSettings(settings: AppSettings) {
        appSettingsRepository.saveSettings(settings)
    }
}
