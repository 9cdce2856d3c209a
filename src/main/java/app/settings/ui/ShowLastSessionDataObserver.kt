/*
 * Checks or unchecks the last-session data switch and copies the same Boolean into app settings; a
 * null value throws before the switch changes.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class ShowLastSessionDataObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val showLastSessionData = p1 as Boolean?
        Logger.logger.log("showLastSessionData observer: $showLastSessionData")
        fragment.binding.dataPanel.lastSessionDataSwitch.isChecked = showLastSessionData!!
        fragment.mAppSettings.showLastSessionData = showLastSessionData
    }
}
