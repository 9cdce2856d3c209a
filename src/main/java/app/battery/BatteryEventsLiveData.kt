/*
 * Turns battery broadcasts into LiveData events. When the first observer arrives, onActive
 * installs a listener on the shared BatteryReceiver and registers its BroadcastReceiver. Each
 * callback then sets a BatteryState wrapped in an Event as the new value, and onInactive
 * unregisters when the last observer leaves.
 */
package app.battery

import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.battery.model.BatteryListener
import app.battery.model.BatteryState
import app.battery.model.BatteryStatus
import event.Event

/**
 * Wrapper class to use [LiveData] to get battery events.
 */
class BatteryEventsLiveData internal constructor(val receiver: BatteryReceiver) : LiveData<Event<out BatteryState>>() {

    override fun onActive() {
        // Assigning here replaces any listener set before on the same receiver, such as one
        // installed by BatteryStatusLiveData.
        receiver.listener = object : BatteryListener {

            override fun onBatteryLow() {
                value = Event(BatteryState.On)
            }

            override fun onBatteryOk() {
                value = Event(BatteryState.Off)
            }

            override fun onBatteryChanged(batteryStatus: BatteryStatus) {
                value = Event(BatteryState.Ready(batteryStatus))
            }
        }

        val ifilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current state arrives soon after
        // registering.
        receiver.context.registerReceiver(receiver.receiver, ifilter)
    }

    override fun onInactive() {
        receiver.context.unregisterReceiver(receiver.receiver)
    }
}
