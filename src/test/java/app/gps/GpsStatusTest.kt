/*
 * Checks that the GPS status LiveData built from a GpsStatusSource reads Disabled while both the
 * GPS and network providers are off. It then switches to Enabled once the network provider comes
 * on and the providers-changed broadcast is delivered.
 */
package app.gps

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import gps.GpsStatus
import gpsstatus.GpsStatusUseCase
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsStatusTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun locationServicesOffThenNetworkProviderOn() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val source = GpsStatusSource(context, locationManager)
        val status = GpsStatusUseCase(GpsStatusProvider(GpsEventsLiveData(source), GpsStatusLiveData(source))).execute()
        // A no-op observer makes the LiveData active, so its value is taken from its sources
        // rather than left unset.
        status.observeForever { }
        assertSame(GpsStatus.Disabled, status.value)

        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Flipping the shadow's provider flag alone notifies nothing. The status only changes on
        // this broadcast, whose receiver runs when the main looper is idled below.
        context.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(GpsStatus.Enabled, status.value)
    }
}
