/*
 * Stores a new end date in the fragment's settings, then shows that same value in the end-date
 * text view.
 */
package app.settings.ui

import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class DataCollectedDateEndObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any Number type becomes a Long. A null value throws.
        fragment.mAppSettings.selectedFilterDataCollectedDateEnd = (p1 as Number).toLong()
        // After the cast p1 is smart-cast to Number, so the value shown is the one just stored.
        fragment.showDate(R.id.txtDataCollectedDateEnd, p1.toLong())
    }
}
