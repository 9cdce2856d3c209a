/*
 * Stores the setting as the repository's offline-mode flag, passing each call straight to
 * saveModeOffline.
 */
package app.settings

import app.repository.AppSettingsRepository

class SettingsEnabledWriterImpl(private val appSettingsRepository: AppSettingsRepository) : SettingsEnabledWriter {

    override fun setEnabled(enabled: Boolean) {
        appSettingsRepository.saveModeOffline(enabled)
    }
}
