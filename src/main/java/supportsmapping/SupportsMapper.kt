/*
 * A null support, a support without an address or one with only one coordinate is skipped rather
 * than ending the search, and a null list gives null. Example: [null, support without lon, support
 * at 48.8, 2.3] yields LatLng(48.8, 2.3).
 */
package supportsmapping

import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support

/**
 * The position the support screen centres on: that of the first loaded support with coordinates,
 * or null when none has any.
 */
class SupportsMapper : (List<Support?>?) -> LatLng? {
    override fun invoke(supports: List<Support?>?): LatLng? =
        supports?.firstNotNullOfOrNull { support ->
            val lat = support?.adresse?.lat
            val lon = support?.adresse?.lon
            if (lat != null && lon != null) LatLng(lat, lon) else null
        }
}
