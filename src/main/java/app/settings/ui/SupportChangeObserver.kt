/*
 * Shows an observed support-change filter in the settings panel. It checks the matching radio
 * button, and unless the value is null it copies the value into the fragment's settings.
 */
package app.settings.ui

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChange
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class SupportChangeObserver(
    private val fragment : SettingsFragment
) : (FilterSupportChange?) -> Unit {
    override fun invoke(supportChange : FilterSupportChange?) {
        Logger.logger.info("selectedFilterSupportChange observer: $supportChange")
        // The !! throws if the fragment's binding is null, so this observer must only fire while
        // the fragment's view exists.
        val supportPanelBinding = fragment.binding!!.supportPanel
        // Null, like any value not listed here, selects the All button.
        val selectionId = when(supportChange) {
            FilterSupportChange.INSTALLED -> R.id.radioSupportChangeInstalled
            FilterSupportChange.MODIFIED -> R.id.radioSupportChangeModified
            FilterSupportChange.INSTALLED_OR_MODIFIED -> R.id.radioSupportChangeInstalledOrModified
            else -> R.id.radioSupportChangeAll
        }
        supportPanelBinding.supportChangeGroup.check(selectionId)
        fragment.mAppSettings
            .apply {
                // A null value leaves the stored filter as it was, even though the All button is
                // now shown.
                if (supportChange != null)
                    selectedFilterSupportChange = supportChange!!
            }
    }
}
