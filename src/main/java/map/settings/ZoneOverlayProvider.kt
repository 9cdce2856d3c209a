package map.settings

import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone

/**
 * Contract for looking up the camera position and zoom for a zone.
 */
interface ZoneOverlayProvider {
    fun zoneValues(zone: Zone): Pair<LatLng, Float>
}
