/*
 * Shows a FilterSupportState in the support panel's secondGroup radio group, then stores it in
 * mAppSettings. The radio is checked before the setting is written.
 */
package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportState
import tool.android.reseauxmobiles.R

/**
 * Observes the selected [FilterSupportState] and synchronises the radio-group + the app settings.
 */
internal class SupportStateObserver
    (private val fragment: SettingsFragment
) : (FilterSupportState) -> Unit {
        override fun invoke(filter: FilterSupportState) {
            Logger.logger.log("selectedFilterSupportState observer: $filter")
            with(fragment.binding) {
                supportPanel.secondGroup.check(
                    when (filter) {
                        // ACTIVES and INACTIVES have their own buttons. Every other value selects
                        // the "all" button, so a new constant would be shown as all.
                        FilterSupportState.ACTIVES -> R.id.radioSupportStateActive
                        FilterSupportState.INACTIVES -> R.id.radioSupportStateInactive
                        else -> R.id.radioSupportStateAll
                    }
                )
            }
            fragment.mAppSettings.selectedFilterSupportState = filter
        }
}
