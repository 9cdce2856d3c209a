package app.settings.ui

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class CollectedFromObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val selectedFilterDataCollectedFrom = p1 as FilterDataCollectedFrom?
        Logger.logger.log("selectedFilterDataCollectedFrom observer: $selectedFilterDataCollectedFrom")
        // Null and every value other than ME check the everyone button. A null is then not
        // stored below.
        fragment.binding.dataPanel.fromGroup.check(
            when (selectedFilterDataCollectedFrom){
                FilterDataCollectedFrom.ME -> R.id.radioDataCollectedFromMe
                else -> R.id.radioDataCollectedFromEveryone
            })
        // This runs after the radio group changes, so a null still updates the UI.
        if (selectedFilterDataCollectedFrom != null)
            fragment.mAppSettings.selectedFilterDataCollectedFrom = selectedFilterDataCollectedFrom!!
    }
}
