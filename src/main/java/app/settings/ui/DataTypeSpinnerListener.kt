/*
 * Pushes the FilterDataType chosen in the type spinner into the settings view model's dataType
 * LiveData, the reverse of the path DataTypeObserver takes from that value to the spinner.
 */
package app.settings.ui

import android.view.View
import android.widget.AdapterView
import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class DataTypeSpinnerListener(private val fragment: SettingsFragment, private val types: Array<FilterDataType>) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // types[position] requires the spinner's items to line up with types by position.
        Logger.logger.log("spinnerDataCollectedType:OnItemSelectedListener (" + types[position] + " -- " + fragment.settingsViewModel.dataType + ")")
        // Writing only when the value differs means a selection made by setSelection from the
        // observer does not set dataType again and re-notify every observer.
        if (fragment.settingsViewModel.dataType.value != types[position])
            fragment.settingsViewModel.dataType.value = types[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        Logger.logger.log("spinnerDataCollectedType:onNothingSelected")
    }
}
