package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import app.log.Logger

/**
 * Observes the data-techno check map and synchronises the app settings.
 */
internal class DataTechnosObserver(
    private val fragment: SettingsFragment
) : (MutableMap<Long, Boolean>) -> Unit {
        /**
         * Stores the map as received, replacing the previous data-techno checks.
         */
        override fun invoke(checks: MutableMap<Long, Boolean>) {
            Logger.logger.log("chkDataTechnos observer: $checks")
            fragment.mAppSettings.chkDataTechnos = checks
        }
}
