/*
 * Handles camera-move callbacks by passing the type, position and zoom unchanged to the settings
 * repository's saveZone. It persists them and does not move any map itself.
 */
package map.settings

import com.google.android.gms.maps.model.LatLng
import app.settings.MapSettingsRepository

class MapCameraCallbackImpl(private val mapSettingsRepository: MapSettingsRepository) :
    MapCameraCallback {

    override fun moveCamera(type: Int, position: LatLng, zoom: Float) {
        mapSettingsRepository.saveZone(
            type,
            position,
            zoom
        )
    }
}
