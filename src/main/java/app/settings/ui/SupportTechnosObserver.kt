package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import app.log.Logger

/**
 * Observes the support-techno check map and synchronises the app settings.
 */
internal class SupportTechnosObserver
    (private val fragment: SettingsFragment
) : (MutableMap<Long, Boolean>) -> Unit {
        // Stores the map as received, replacing the previous support-techno checks.
        override fun invoke(checks: MutableMap<Long, Boolean>) {
            Logger.logger.log("chkSupportTechnos observer: $checks")
            fragment.mAppSettings.chkSupportTechnos = checks
        }
}
