/*
 * Turns sensor readings into a compass heading. start registers one listener for the rotation
 * vector or, if that registration fails, for gravity or accelerometer plus the magnetometer. Each
 * event goes raw to the listener, then, unless unreliable, is smoothed by lowPass into per-sensor
 * state that lasts across events, turned into a rotation matrix, remapped for the display rotation
 * and reduced to an azimuth in degrees. The declination refreshed from the last known location is
 * added and the sum published through onStatus; updates stop when sensorListener is unregistered.
 */
package app.sensor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.log.Logger
import com.google.android.gms.location.LocationServices
import compass.BoussoleStatus
import compass.CompassListener

class OrientationTracker(
    private val context: Context,
    val sensorManager: SensorManager) {

    /**
     * Null until the first reliable reading, which lowPass stores unfiltered; later readings are
     * blended into this same array.
     */
    private var rotationVector: FloatArray? = null
    /**
     * Fed by TYPE_GRAVITY or TYPE_ACCELEROMETER events, whichever one start managed to register.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    /**
     * Kept between events, so an event that yields no new heading republishes the previous one;
     * after conversion it lies in -180 to 180.
     */
    private var azimuth = 0f
    // Magnetic declination at the last known location, added to the magnetic azimuth.
    private var declination = 0f

    /**
     * Receives every raw sensor event and accuracy change plus each computed heading; while null,
     * events are still processed but nothing is delivered.
     */
    var listener: CompassListener? = null


    /**
     * start registers this one instance for every sensor it enables, so unregistering it stops all
     * of them.
     */
    val sensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            listener?.onAccuracyChanged(sensor, accuracy)
        }
        override fun onSensorChanged(event: SensorEvent) {
            // Raw events reach the listener before the reliability check, so even unreliable
            // readings are forwarded.
            listener?.onSensorChanged(event)
            // An unreliable reading neither updates the filters nor publishes a heading.
            if (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                Logger.logger.log("SENSOR_STATUS_UNRELIABLE")
                return
            }




            if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                // The values array is cloned because the framework may reuse the event object.
                rotationVector = lowPass(event.values.clone(), rotationVector)
                val rv  = rotationVector
                if (rv != null) {
                    val rotationMatrix = FloatArray(9)
                    val orientation = FloatArray(3)
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, rv)
                    // Remapping first makes index 0 the heading relative to the screen's current
                    // orientation instead of the device's natural one.
                    SensorManager.getOrientation(remapForDisplay(rotationMatrix), orientation)
                    // getOrientation gives radians, so an azimuth of 1.5708 becomes about 90
                    // degrees.
                    azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()

                    // Declination is refreshed only when either location permission is granted;
                    // otherwise the last value, initially 0, stays in use.
                    val hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    val  hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

                    if (hasFine || hasCoarse) {
                        val client = LocationServices.getFusedLocationProviderClient(context)
                        client.lastLocation.addOnSuccessListener { loc ->
                            if (loc != null) {
                                // Built with the current time because the field model depends on
                                // date as well as position.
                                val gmf = GeomagneticField(
                                    loc.latitude.toFloat(),
                                    loc.longitude.toFloat(),
                                    loc.altitude.toFloat(),
                                    System.currentTimeMillis()
                                )
                                // Set from the asynchronous location callback, so the heading
                                // published for this event may still use the previous declination.
                                declination = gmf.declination
                            }
                        }
                    }
                }
            } else {
                // Each event updates only its own vector; gravity and accelerometer share one slot
                // because start enables at most one of them.
                when (event.sensor.type) {
                    Sensor.TYPE_GRAVITY -> gravity = lowPass(event.values.clone(), gravity)
                    Sensor.TYPE_ACCELEROMETER -> gravity = lowPass(event.values.clone(), gravity)
                    Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = lowPass(event.values.clone(), geomagnetic          )
                }

                val g = gravity
                val m = geomagnetic
                // Both vectors are needed, so until one reading of each has arrived the previous
                // azimuth is republished.
                if (g != null && m != null) {
                    val R = FloatArray(9)
                    val I = FloatArray(9)
                    val ori = FloatArray(3)
                    // getRotationMatrix returns false for unusable input such as free fall,
                    // leaving azimuth unchanged.
                    if (SensorManager.getRotationMatrix(R, I, g, m)) {
                        SensorManager.getOrientation(remapForDisplay(R), ori)
                        azimuth = Math.toDegrees(ori[0].toDouble()).toFloat()


                        val hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        val hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED




                        if (hasFine || hasCoarse) {
                            val client = LocationServices.getFusedLocationProviderClient(context)
                            client.lastLocation.addOnSuccessListener { loc ->
                                if (loc != null) {
                                    val gmf = GeomagneticField(
                                        loc.latitude.toFloat(),
                                        loc.longitude.toFloat(),
                                        loc.altitude.toFloat(),
                                        System.currentTimeMillis()
                                    )
                                    declination = gmf.declination
                                }
                            }
                        }
                    }
                }
            }

            // The sum is not wrapped: azimuth 179 with declination 5 publishes 184.
            listener?.onStatus(BoussoleStatus(azimuth + declination))


        }

    }




    /**
     * Returns a new matrix with axes swapped or negated to match the display rotation, e.g. at
     * ROTATION_90 device Y becomes the new X; unknown rotations keep the axes.
     */
    fun remapForDisplay(R: FloatArray): FloatArray {
        val out = FloatArray(R.size)
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val rotation = display.rotation
        val (axisX, axisY) = when (rotation) {
            Surface.ROTATION_0   -> SensorManager.AXIS_X to SensorManager.AXIS_Y
            Surface.ROTATION_90  -> SensorManager.AXIS_Y to SensorManager.AXIS_MINUS_X
            Surface.ROTATION_180 -> SensorManager.AXIS_MINUS_X to SensorManager.AXIS_MINUS_Y
            Surface.ROTATION_270 -> SensorManager.AXIS_MINUS_Y to SensorManager.AXIS_X
            else -> SensorManager.AXIS_X to SensorManager.AXIS_Y
        }
        SensorManager.remapCoordinateSystem(R, axisX, axisY, out)
        return out
    }

    fun start() {
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        val rotationRegistered = sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_UI)
        Logger.logger.log("TYPE_ROTATION_VECTOR => $rotationRegistered")
        // The magnetometer pair is used only when the rotation vector could not be registered.
        if (!rotationRegistered) {
            val gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
            val gravityRegistered = sensorManager.registerListener(sensorListener, gravitySensor, SensorManager.SENSOR_DELAY_UI)
            Logger.logger.log("TYPE_GRAVITY => $gravityRegistered")
            if (!gravityRegistered) {
                val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                Logger.logger.log("TYPE_ACCELEROMETER => " + sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI))
            }
            // Registered in both fallback cases because either gravity source needs it to build a
            // rotation matrix.
            val magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            Logger.logger.log("TYPE_MAGNETIC_FIELD => " + sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_UI))
        }
    }

    companion object {
        /**
         * input : vecteur courant des senseurs
         * output : vecteur précédémment filtré
         */
        private fun lowPass(
            input: FloatArray,
            output: FloatArray?
        ): FloatArray {
            // The first reading seeds the filter unchanged; later calls overwrite and return the
            // stored array.
            if (output == null) return input
            val alpha = 0.25f
            for (i in input.indices) {
                // Moves each component a quarter of the way toward the new reading: old 10, new 18
                // gives 12.
                output[i] = (input[i] - output[i]) * alpha + output[i]
            }
            return output
        }
    }


}
