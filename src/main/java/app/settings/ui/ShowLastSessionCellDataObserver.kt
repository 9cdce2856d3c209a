/*
 * Sets the last-session cell switch from a Boolean and saves it as showLastSessionCellData; null
 * throws at the !! before any change is made.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class ShowLastSessionCellDataObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val showLastSessionCellData = p1 as Boolean?
        Logger.logger.log("showLastSessionCellData observer: $showLastSessionCellData")
        fragment.binding.dataPanel.lastSessionCellSwitch.isChecked = showLastSessionCellData!!
        fragment.mAppSettings.showLastSessionCellData = showLastSessionCellData
    }
}
