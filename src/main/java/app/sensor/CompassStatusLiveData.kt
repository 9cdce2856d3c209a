/*
 * Bridges OrientationTracker to LiveData. While observed, a CompassListener publishes each
 * BoussoleStatus as the value, and once no observer is active the tracker's sensor listener is
 * unregistered.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import androidx.lifecycle.LiveData
import compass.BoussoleStatus
import compass.CompassListener

class CompassStatusLiveData (val tracker: OrientationTracker): LiveData<BoussoleStatus>() {

    override fun onActive() {
        // Each activation replaces the tracker's previous listener with a new one.
        tracker.listener = object  : CompassListener {
            override fun onStatus(status: BoussoleStatus) {
                // LiveData.setValue must run on the main thread, so onStatus has to be called
                // there.
                value = status
            }
            // Accuracy and raw sensor events are ignored; only azimuth statuses are emitted.
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

            }
            override fun onSensorChanged(event: SensorEvent) {
            }
        }
        tracker.start()
    }

    /**
     * Stops every sensor registered by start().
     */
    override fun onInactive() {
        tracker.sensorManager.unregisterListener(tracker.sensorListener)
    }
}
