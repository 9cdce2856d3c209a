/*
 * Tests the position status path. Two LocationTrackers on the application context feed a
 * PositionController, and its use case yields a LiveData. That LiveData becomes Available with a
 * simulated GPS fix's values, or Unavailable when location permissions are denied. The Rx io and
 * main-thread schedulers are swapped for trampolines before each test and reset after it, so all
 * scheduled work runs on the test thread.
 */
package app.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import position.PositionStatus
import positionstatus.PositionStatusUseCase

@RunWith(RobolectricTestRunner::class)
class PositionStatusTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun trampolines() {
        // Trampoline runs scheduled work at once on the current thread, so the LiveData value is
        // already set when the assertions read it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Restoring the default handlers keeps the trampolines from leaking into other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Each call builds a fresh chain and attaches a no-op observer straight away, so permissions
     * must be granted or denied before calling it.
     */
    private fun positionStatus() = PositionStatusUseCase(
        PositionController(PositionEventsLiveData(LocationTracker(context)), PositionStatusLiveData(LocationTracker(context)))
    ).execute().also { it.observeForever { } }

    @Test
    fun aFixBecomesAnAvailablePosition() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val status = positionStatus()

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566
            longitude = 2.3522
            altitude = 35.0
            accuracy = 4f
            time = 1_700_000_000_000L
        }
        // The fix goes through the shadow LocationManager; idling the main looper then runs the
        // pending listener callbacks that turn it into a status.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        val available = status.value as PositionStatus.Available
        assertEquals(48.8566, available.lat, 1e-9)
        assertEquals(2.3522, available.lon, 1e-9)
        assertEquals(4f, available.accuracy)
        assertEquals(LocationManager.GPS_PROVIDER, available.provider)
    }

    @Test
    fun noLocationPermissionGivesAnUnavailablePosition() {
        // Both fine and coarse permissions are denied, and the status is read at once without any
        // simulated location.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        assertTrue(positionStatus().value is PositionStatus.Unavailable)
    }
}
