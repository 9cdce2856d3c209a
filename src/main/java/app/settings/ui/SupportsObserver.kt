/*
 * Mirrors the observed show-supports flag into the panel's supports switch and the fragment's
 * settings. The binding must exist, or the !! throws.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class SupportsObserver(
    private val fragment : SettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(supports : Boolean) {
        Logger.logger.info("showSupports observer: $supports")
        val supportPanelBinding = fragment.binding!!.supportPanel
        supportPanelBinding.supportsSwitch
            .apply { isChecked = supports }
        fragment.mAppSettings.showSupports = supports
    }
}
