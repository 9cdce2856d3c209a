/*
 * Callback contract receiving compass status plus raw sensor accuracy and reading events.
 */
package compass

import android.hardware.Sensor
import android.hardware.SensorEvent

interface CompassListener {
    fun onStatus(status: BoussoleStatus)
    fun onAccuracyChanged(sensor: Sensor, accuracy: Int)
    fun onSensorChanged(event: SensorEvent)
}
