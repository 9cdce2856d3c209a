package app.settings.ui

import app.log.Logger

/**
 * Observes the data-techno check map and synchronises the app settings.
 */
internal class DataTechnosObserver(
    private val fragment: SettingsFragment
) : (Map<String, Boolean>) -> Unit {
        /**
         * Stores the map as received, replacing the previous data-techno checks.
         */
        override fun invoke(checks: Map<String, Boolean>) {
            Logger.logger.log("chkDataTechnos observer: $checks")
            fragment.mAppSettings.chkDataTechnos = checks
        }
}
