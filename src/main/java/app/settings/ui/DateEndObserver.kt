package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class DateEndObserver(
    private val fragment : SettingsFragment
) : (Long) -> Unit {
    /**
     * Copies the observed end value into the fragment's settings unchanged.
     */
    override fun invoke(selectedFilterSupportChangeDateEnd : Long) {
        fragment.mAppSettings
            .apply {
                this.selectedFilterSupportChangeDateEnd = selectedFilterSupportChangeDateEnd
            }
    }
}
