/*
 * Puts a Boolean into the last-session signal switch, then into showLastSessionSignalData in app
 * settings; null throws at the !! before either write.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class ShowLastSessionSignalDataObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val showLastSessionSignalData = p1 as Boolean?
        Logger.logger.log("showLastSessionSignalData observer: $showLastSessionSignalData")
        fragment.binding.dataPanel.lastSessionSignalSwitch.isChecked = showLastSessionSignalData!!
        fragment.mAppSettings.showLastSessionSignalData = showLastSessionSignalData
    }
}
