/*
 * Reads the sensitive-data-display flag directly from the monitor settings repository on each
 * call.
 */
package monitor

import app.settings.MonitorSettingsRepository

class MonitorSettingsReader(private val monitorSettingsRepository: MonitorSettingsRepository) : MonitorReader {

    override fun execute(): Boolean = monitorSettingsRepository.isSensitiveDataDisplay
}
