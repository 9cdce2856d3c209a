/*
 * Returns a zone's camera position and zoom by delegating directly to the settings repository's
 * loadZone, with no defaults or conversion added here.
 */
package map.settings

import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone
import app.settings.MapSettingsRepository

class ZoneOverlayProviderImpl(private val mapSettingsRepository: MapSettingsRepository) :
    ZoneOverlayProvider {
    override fun zoneValues(zone: Zone): Pair<LatLng, Float> {
        return mapSettingsRepository.loadZone(zone)
    }
}
