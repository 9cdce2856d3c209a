/*
 * Checks that a zone's map camera comes from the zone itself until MapCameraCallbackImpl saves a
 * camera for that zone id. After that, ZoneOverlayProviderImpl returns the saved camera, because
 * both work over the same ZoneMapPrefs.
 */
package map.settings

import app.prefs.ZoneMapPrefs
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone

@RunWith(RobolectricTestRunner::class)
class ZoneMapSettingsTest {

    @Test
    fun aZoneOpensAtItsOwnCentreUntilTheCameraIsSavedForIt() {
        val prefs = ZoneMapPrefs(RuntimeEnvironment.getApplication())
        val zone = Zone(3, "Réunion", 55.5, -21.25, 9)
        // The Zone receives 55.5 before -21.25, while LatLng takes latitude first, so the expected
        // centre is LatLng(-21.25, 55.5); the integer zoom 9 comes back as 9f.
        assertEquals(Pair(LatLng(-21.25, 55.5), 9f), ZoneOverlayProviderImpl(prefs).zoneValues(zone))
        // Zone id 3 matches the Zone above, so this saved camera replaces the zone's own centre
        // and zoom.
        MapCameraCallbackImpl(prefs).moveCamera(3, LatLng(-21.0, 55.25), 11.5f)
        assertEquals(Pair(LatLng(-21.0, 55.25), 11.5f), ZoneOverlayProviderImpl(prefs).zoneValues(zone))
    }
}
