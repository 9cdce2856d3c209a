/*
 * Turns a spinner position into a FilterDataPeriodLast by indexing the periods array, and pushes
 * it into the view model's selectedPeriodLast LiveData.
 */
package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import android.view.View
import android.widget.AdapterView
import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriodLast

internal class PeriodLastSpinnerListener(
    private val fragment: SettingsFragment,
    private val periods: Array<FilterDataPeriodLast>
) : AdapterView.OnItemSelectedListener {

    /**
     * position must be a valid index into periods, so the array has to list the periods in the
     * same order as the spinner's entries. An out-of-range position throws.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        Logger.logger.log(
            "spinnerDataCollectedPeriodLast:OnItemSelectedListener" +
                    " (${periods[position]} -- ${fragment.settingsViewModel.selectedPeriodLast.value})"
        )

        // Only update the LiveData when the value actually changed.
        if (fragment.settingsViewModel.selectedPeriodLast.value != periods[position]) {
            fragment.settingsViewModel.selectedPeriodLast.value = periods[position]
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        Logger.logger.log("spinnerDataCollectedPeriodLast:onNothingSelected")
    }
}
