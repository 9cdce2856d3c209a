package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import android.view.View
import android.widget.AdapterView
import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone

/**
 * Stores the zone picked in the zones spinner as the selected zone id
 * when it differs from the current one.
 */
internal class ZoneSpinnerListener(
    private val zones: List<Zone>,
    private val fragment: SettingsFragment
) : AdapterView.OnItemSelectedListener {

    /**
     * position indexes zones, so the spinner's entries must follow the order of zones.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        Logger.logger.log(
            "spinnerZones:OnItemSelectedListener (${zones[position].desc} -- ${fragment.settingsViewModel.selectedZoneId.value})"
        )

        val oldZoneId = fragment.settingsViewModel.selectedZoneId.value
        val newZoneId = zones[position].id

        // Only update when the zone differs from the current one
        val shouldUpdate = oldZoneId != newZoneId

        // Avoids republishing the same id, for example when the spinner reports its initial
        // selection.
        if (shouldUpdate) {
            fragment.settingsViewModel.selectedZoneId.value = zones[position].id
        }
    }

    /**
     * Only logs; the selected zone id is left unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
        Logger.logger.log("spinnerZones:onNothingSelected")
    }
}
