/*
 * Stores the given flag as the sensitive-data-display setting in the monitor settings repository,
 * called with invoke syntax.
 */
package monitor

import app.settings.MonitorSettingsRepository

class MonitorSettingsWriter(private val monitorSettingsRepository: MonitorSettingsRepository) : MonitorWriter {

    override operator fun invoke(isEnabled: Boolean) {
        monitorSettingsRepository.isSensitiveDataDisplay = isEnabled
    }
}
