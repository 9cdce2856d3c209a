package app.settings.ui

import app.log.Logger
import tool.android.module.data.domain.model.settings.app.MapStyle
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class MapStyleObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val selectedMapStyle = p1 as MapStyle?
        Logger.logger.log("selectedMapStyle observer: $selectedMapStyle")
        // Null and any style not listed check the normal button. A null is then not stored
        // below.
        fragment.binding.mapStylePanel.mapStyleGroup.check(
            when(selectedMapStyle){
                MapStyle.SATELLITE -> R.id.radioMapStyleSatellite
                MapStyle.TERRAIN -> R.id.radioMapStyleTerrain
                MapStyle.HYBRID -> R.id.radioMapStyleHybrid
                MapStyle.NONE -> R.id.radioMapStyleNone
                else -> R.id.radioMapStyleNormal
            })
        // This runs after the radio group changes, so the UI updates even for a null.
        if (selectedMapStyle != null)
            fragment.mAppSettings.selectedMapStyle = selectedMapStyle!!
    }
}
