/*
 * Mirrors a FilterDataPeriodLast value into the data panel's period spinner, then stores it in the
 * fragment's app settings.
 */
package app.settings.ui

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriodLast
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class PeriodLastObserver(private val fragment: SettingsFragment, private val periodLasts: Array<FilterDataPeriodLast>) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val selectedFilterDataCollectedPeriodLast = p1 as FilterDataPeriodLast?
        Logger.logger.log("selectedFilterDataCollectedPeriodLast observer: $selectedFilterDataCollectedPeriodLast")
        // The position is the value's index in periodLasts, so that array must follow the
        // spinner's item order; for example, the third entry selects position 2, and a null or
        // unlisted value gives -1.
        fragment.binding.dataPanel.periodLastSpinner.setSelection(periodLasts.indexOf(selectedFilterDataCollectedPeriodLast))
        // A null value is not stored here, after the spinner has already moved.
        if (selectedFilterDataCollectedPeriodLast != null)
            fragment.mAppSettings.selectedFilterDataCollectedPeriodLast = selectedFilterDataCollectedPeriodLast!!
    }
}
