/*
 * For a selected zone id, it moves the zones spinner, builds that zone's operator items from saved
 * states, installs a new OperatorAdapter and stores the id in app settings.
 */
package app.settings.ui

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class ZoneSelectedObserver(private val zones: List<Zone>, private val fragment: SettingsFragment) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val selectedZoneId = p1 as Int?
        Logger.logger.log("selectedZoneId observer: $selectedZoneId")
        // indexOfFirst gives -1 for a null or unknown id.
        fragment.binding.operatorPanel.zonesSpinner.setSelection(zones.indexOfFirst { it.id == selectedZoneId })
        // An unknown id makes indexOf return -1, so zones[-1] throws and the adapter and settings
        // stay as they were; a null id throws at !! instead, which this does not catch.
        try {
            val items = ArrayList(
                zones[zones.map { it.id }.indexOf(selectedZoneId!!)].operators.map {
                    val state = fragment.settingsViewModel.operatorStates.value?.get(selectedZoneId)?.get(it.id)
                    // Without a saved state, an operator starts checked and gets null as its
                    // second argument.
                    OperatorItem(it, state?.second, state?.first ?: true)
                })
            fragment.binding.operatorPanel.operatorsList.adapter =
                OperatorAdapter(items, ZoneChangeObserver(fragment, selectedZoneId))
            // The id is stored only once the adapter has been built.
            fragment.mAppSettings.selectedZoneId = selectedZoneId
        } catch (_: IndexOutOfBoundsException) { }
    }
}
