package app.settings.ui

import app.log.Logger

/**
 * Observes the support-techno check map and synchronises the app settings.
 */
internal class SupportTechnosObserver
    (private val fragment: SettingsFragment
) : (Map<String, Boolean>) -> Unit {
        // Stores the map as received, replacing the previous support-techno checks.
        override fun invoke(checks: Map<String, Boolean>) {
            Logger.logger.log("chkSupportTechnos observer: $checks")
            fragment.mAppSettings.chkSupportTechnos = checks
        }
}
