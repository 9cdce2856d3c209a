package app.settings.ui

import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class DateStartObserver(
    private val fragment : SettingsFragment
) : (Long) -> Unit {
    /**
     * Copies the observed start value into the fragment's settings unchanged.
     * Its text shows it, in the format of the drawer's dates.
     */
    override fun invoke(selectedFilterSupportChangeDateStart : Long) {
        fragment.mAppSettings
            .apply {
                this.selectedFilterSupportChangeDateStart = selectedFilterSupportChangeDateStart
            }
        fragment.showDate(R.id.txtSupportChangeDateStart, selectedFilterSupportChangeDateStart)
    }
}
