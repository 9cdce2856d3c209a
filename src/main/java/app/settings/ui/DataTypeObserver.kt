/*
 * Mirrors a FilterDataType value into the data panel's type spinner and then into the fragment's
 * app settings.
 */
package app.settings.ui

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class DataTypeObserver(private val fragment: SettingsFragment, private val types: Array<FilterDataType>) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val selectedFilterDataType = p1 as FilterDataType?
        Logger.logger.log("selectedFilterDataType observer: $selectedFilterDataType")
        // The spinner position is the value's index in types, so types must be in the spinner's
        // item order; a null or unlisted value gives -1.
        fragment.binding.dataPanel.typeSpinner.setSelection(types.indexOf(selectedFilterDataType))
        // A null value is not stored, after the spinner has been updated.
        if (selectedFilterDataType != null)
            fragment.mAppSettings.selectedFilterDataType = selectedFilterDataType!!
    }
}
