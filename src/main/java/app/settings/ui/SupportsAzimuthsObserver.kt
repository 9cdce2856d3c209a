/*
 * Mirrors the observed azimuth display flag into the support panel's switch and the fragment's
 * settings, logging each value. It needs the fragment's binding to be non-null.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class SupportsAzimuthsObserver(
    private val fragment : SettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(supports : Boolean) {
        Logger.logger.info("showSupportsAzimuts observer: $supports")
        val supportPanelBinding = fragment.binding!!.supportPanel
        supportPanelBinding.supportsAzimuthsSwitch
            .apply { isChecked = supports }
        fragment.mAppSettings.showSupportsAzimuts = supports
    }
}
