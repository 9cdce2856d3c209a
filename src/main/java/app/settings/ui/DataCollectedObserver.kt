/*
 * Mirrors a FilterDataCollected value in the data panel's period radio group, then stores it in
 * mAppSettings. The button is checked first and the setting written second, so the screen and the
 * stored filter end up agreeing.
 */
package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollected
import tool.android.reseauxmobiles.R

/**
 * Observes the selected [FilterDataCollected] and synchronises the radio-group + the app settings.
 */
internal class DataCollectedObserver
    (private val fragment: SettingsFragment
) : (FilterDataCollected) -> Unit {
        override fun invoke(filter: FilterDataCollected) {
            Logger.logger.log("selectedFilterDataCollected observer: $filter")
            with(fragment.binding) {
                dataPanel.periodGroup.check(
                    when (filter) {
                        // PERIOD_LAST and BETWEEN_DATES each have their own button. Every other
                        // value, including any constant added later, selects the "all" button.
                        FilterDataCollected.PERIOD_LAST -> R.id.radioDataCollectedPeriodLast
                        FilterDataCollected.BETWEEN_DATES -> R.id.radioDataCollectedPeriodBetween
                        else -> R.id.radioDataCollectedPeriodAll
                    }
                )
            }
            fragment.mAppSettings.selectedFilterDataCollected = filter
        }
}
