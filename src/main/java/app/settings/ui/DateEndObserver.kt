package app.settings.ui

import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class DateEndObserver(
    private val fragment : SettingsFragment
) : (Long) -> Unit {
    /**
     * Copies the observed end value into the fragment's settings unchanged.
     * Its text shows it, in the format of the drawer's dates.
     */
    override fun invoke(selectedFilterSupportChangeDateEnd : Long) {
        fragment.mAppSettings
            .apply {
                this.selectedFilterSupportChangeDateEnd = selectedFilterSupportChangeDateEnd
            }
        fragment.showDate(R.id.txtSupportChangeDateEnd, selectedFilterSupportChangeDateEnd)
    }
}
