/*
 * Exposes only the latest BatteryStatus as LiveData. It registers the shared receiver while
 * observed and unregisters it when not; low and okay broadcasts are received but ignored.
 */
package app.battery

import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.battery.model.BatteryListener
import app.battery.model.BatteryStatus

class BatteryStatusLiveData internal constructor(private val receiver: BatteryReceiver) : LiveData<BatteryStatus>() {

    override fun onActive() {
        receiver.listener = object : BatteryListener {
            override fun onBatteryLow() = Unit

            override fun onBatteryOk() = Unit

            // onReceive runs on the main thread for a receiver registered without a handler, so
            // value can be set directly.
            override fun onBatteryChanged(batteryStatus: BatteryStatus) {
                value = batteryStatus
            }
        }

        val ifilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
        }
        receiver.context.registerReceiver(receiver.receiver, ifilter)
    }

    override fun onInactive() {
        receiver.context.unregisterReceiver(receiver.receiver)
    }
}
