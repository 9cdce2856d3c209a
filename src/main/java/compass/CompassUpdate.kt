/*
 * Closed set of compass update kinds; their constructor arguments are plain parameters, not
 * properties, so nothing is kept.
 */
package compass

import android.hardware.Sensor
import android.hardware.SensorEvent

sealed class CompassUpdate {
    class AccuracyChanged(
        sensor: Sensor
    ) : CompassUpdate()

    class SensorChanged(
        event: SensorEvent
    ) : CompassUpdate()

    class StatusChanged(
        status: BoussoleStatus?
    ) : CompassUpdate()
}
