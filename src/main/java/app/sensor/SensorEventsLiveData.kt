/*
 * Bridges OrientationTracker to LiveData: on becoming active it installs a listener wrapping each
 * heading, accuracy change and raw event in an Event, then starts the tracker. On becoming
 * inactive it unregisters the tracker's sensor listener, leaving the tracker's listener installed.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import androidx.lifecycle.LiveData
import event.Event
import compass.BoussoleStatus
import compass.CompassListener
import compass.CompassUpdate

class SensorEventsLiveData (val tracker: OrientationTracker): LiveData<Event<CompassUpdate>>() {

    override fun onActive() {
        tracker.listener = object  : CompassListener {
            override fun onStatus(status: BoussoleStatus) {
                value = Event (CompassUpdate.StatusChanged(status))
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
                value = Event (CompassUpdate.AccuracyChanged(sensor))

            }

            override fun onSensorChanged(event: SensorEvent) {
                value = Event (CompassUpdate.SensorChanged(event))
            }

        }
        tracker.start()
    }

    override fun onInactive() {
        tracker.sensorManager.unregisterListener(tracker.sensorListener)
    }
}
