/*
 * loadZone takes the whole Zone while saveZone takes only its id. A loaded camera comes back as a
 * position paired with a zoom.
 */
package app.settings

import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone

/**
 * The last map camera (centre and zoom) of each zone (app/prefs/ZoneMapPrefs).
 */
interface MapSettingsRepository {
    fun saveZone(zoneId: Int, latLng: LatLng, zoom: Float)
    fun loadZone(zone: Zone): Pair<LatLng, Float>
}
