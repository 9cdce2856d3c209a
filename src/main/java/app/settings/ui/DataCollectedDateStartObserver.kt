/*
 * Stores a new start date in the fragment's settings, then shows that same value in the start-date
 * text view.
 */
package app.settings.ui

import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class DataCollectedDateStartObserver(private val fragment: SettingsFragment): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any Number type becomes a Long. A null value throws.
        fragment.mAppSettings.selectedFilterDataCollectedDateStart = (p1 as Number).toLong()
        // After the cast p1 is smart-cast to Number, so the view shows exactly the stored Long.
        fragment.showDate(R.id.txtDataCollectedDateStart, p1.toLong())
    }
}
