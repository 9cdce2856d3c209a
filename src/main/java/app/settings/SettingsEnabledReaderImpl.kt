/*
 * Reports the setting as the repository's offline-mode flag, read on each call because this class
 * keeps no copy.
 */
package app.settings

import app.repository.AppSettingsRepository

class SettingsEnabledReaderImpl(private val appSettingsRepository: AppSettingsRepository) : SettingsEnabledReader {

    override fun isEnabled(): Boolean {
        return appSettingsRepository.isModeOffline()
    }
}
