/*
 * Sets the display-data switch from a Boolean, then stores it as showData in app settings; a null
 * value throws before either happens.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class ShowDataObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val showData = p1 as Boolean?
        Logger.logger.log("showData observer: $showData")
        fragment.binding.dataPanel.displayDataSwitch.isChecked = showData!!
        fragment.mAppSettings.showData = showData
    }
}
