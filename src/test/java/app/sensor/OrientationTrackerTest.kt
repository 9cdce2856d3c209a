/*
 * Checks that CompassStatusLiveData, fed by an OrientationTracker on a shadow SensorManager, turns
 * a rotation-vector event into a bearing in degrees. With a last known location, that bearing is
 * shifted by the place's magnetic declination. Each test registers a shadow rotation-vector sensor
 * before building the tracker and attaches a no-op observer before sending events.
 */
package app.sensor

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
class OrientationTrackerTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun rotationVectorGivesTheCompassBearing() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        // The sensor is added before the tracker exists and is observed, so there is a
        // rotation-vector sensor for it to listen on.
        shadowOf(sensorManager).addSensor(rotation)
        val bearing = CompassStatusLiveData(OrientationTracker(context, sensorManager))
        bearing.observeForever { }

        // The device turned 90° counter-clockwise about the vertical axis: its top points west.
        val half = sqrt(0.5).toFloat()
        // The values are the x, y, z and scalar parts of a unit quaternion. z = w = √0.5 ≈ 0.7071
        // means a half-angle of 45°, which is a 90° turn about the vertical axis.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(0f, 0f, half, half))
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(1L).build()
        )

        // The turn is asserted as -90°, not 270°, within 0.01°.
        assertEquals(-90f, bearing.value!!.bearing!!, 0.01f)
    }

    @Test
    fun withALocationTheBearingIsCorrectedByTheDeclination() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val place = Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.0; longitude = -75.0; altitude = 0.0 }
        // The last known GPS location is set before the tracker is built, so it has a place to
        // take the declination for.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, place)
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensorManager).addSensor(rotation)
        val bearing = CompassStatusLiveData(OrientationTracker(context, sensorManager))
        bearing.observeForever { }
        val half = sqrt(0.5).toFloat()
        val event = SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(0f, 0f, half, half))
            .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(1L).build()

        // Sending, idling the main looper and sending again lets any work posted after the first
        // event run, so the asserted value comes from the second event.
        shadowOf(sensorManager).sendSensorEventToListeners(event)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(sensorManager).sendSensorEventToListeners(event)

        // The expected declination comes from the platform GeomagneticField for the same place at
        // the current time rather than from a fixed number. The 0.1° tolerance absorbs the small
        // time difference.
        val declination = GeomagneticField(45f, -75f, 0f, System.currentTimeMillis()).declination
        assertEquals(-90f + declination, bearing.value!!.bearing!!, 0.1f)
    }
}
