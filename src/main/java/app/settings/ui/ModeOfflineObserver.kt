/*
 * Copies an offline flag into the support panel switch, the fragment's app settings and the shared
 * view model, in that order.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class ModeOfflineObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val swModeOffline = p1 as Boolean?
        Logger.logger.log("swModeOffline observer: $swModeOffline")
        // A null value throws here, before the switch, settings or shared model change.
        fragment.binding.supportPanel.modeOfflineSwitch.isChecked = swModeOffline!!
        fragment.mAppSettings.modeOffline = swModeOffline
        // the app's one offline mode changes at once (SharedViewModel saves it)
        if (fragment.sharedViewModel.offlineMode.value != swModeOffline) fragment.sharedViewModel.offlineMode.value = swModeOffline
    }
}
