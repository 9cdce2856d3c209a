/*
 * Resetting calls only saveDefaultDataCollectedFrom on the repository and does nothing else here.
 */
package app.settings

import app.repository.AppSettingsRepository

class SettingsResetterImpl(private val appSettingsRepository: AppSettingsRepository) : SettingsResetter {

    override fun reset() {
        appSettingsRepository.saveDefaultDataCollectedFrom()
    }
}
