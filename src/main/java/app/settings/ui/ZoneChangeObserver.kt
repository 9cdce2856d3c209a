package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import app.log.Logger

/**
 * Replaces the entry of one zone in the view model's per-zone operator map
 * with the updated operator states and publishes the map again.
 */
internal class ZoneChangeObserver(
    private val fragment: SettingsFragment,
    private val zoneId: Int
) : (Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>) -> Unit {
    override fun invoke(updatedZone: Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>) {
        Logger.logger.log("onChange = $updatedZone")
        // When the map is null, no entry is replaced and null is passed on unchanged.
        val currentMap = fragment.settingsViewModel.zoneOperatorStates.value
        if (currentMap != null) {
            // After these two steps the map holds exactly one entry for zoneId, set to
            // updatedZone.
            currentMap.remove(zoneId)
            currentMap[zoneId] = updatedZone
        }
        fragment.settingsViewModel.zoneOperatorStates.value = currentMap
    }
}
