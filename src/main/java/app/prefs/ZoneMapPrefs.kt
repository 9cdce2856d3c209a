/*
 * Saves and restores a map camera position and zoom for each zone. Each value is saved under a key
 * that ends with the zone id. loadZone reads each key separately and falls back to the zone's own
 * latitude, longitude or zoom, whichever key is missing.
 */
package app.prefs

import android.content.Context
import app.settings.MapSettingsRepository
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone

internal class ZoneMapPrefs(private val context: Context) : MapSettingsRepository {
    override fun saveZone(zoneId: Int, latLng: LatLng, zoom: Float) {
        // Coordinates are stored as Float, so the Double values lose precision on a save-and-load
        // round trip.
        AppPrefs.saveFloat(context, "param_map_lon_$zoneId", latLng.longitude.toFloat())
        AppPrefs.saveFloat(context, "param_map_lat_$zoneId", latLng.latitude.toFloat())
        AppPrefs.saveFloat(context, "param_map_zoom_$zoneId", zoom)
    }

    override fun loadZone(zone: Zone): Pair<LatLng, Float> {
        // LatLng takes latitude first, so the lat key is read before the lon key. For zone 3,
        // these are param_map_lat_3 and param_map_lon_3.
        return Pair(
            LatLng(
                getFloat(
                    "param_map_lat_" + zone.id,
                    zone.latitude.toFloat()
                ).toDouble(),
                getFloat(
                    "param_map_lon_" + zone.id,
                    zone.longitude.toFloat()
                ).toDouble()
            ),
            getFloat("param_map_zoom_" + zone.id, zone.zoom.toFloat())
        )
    }

    // Reads a stored float, falling back to the default when the preferences can't be read.
    private fun getFloat(key: String, defaultValue: Float): Float =
        try {
            context.getSharedPreferences("MySharedPrefs", 0).getFloat(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }

}
