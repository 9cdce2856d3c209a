/*
 * Holds one BroadcastReceiver that turns battery intents into calls on a replaceable
 * BatteryListener, which the LiveData wrappers set before registering it. Intents that arrive
 * while no listener is set are dropped.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.battery.model.BatteryListener
import app.battery.model.BatteryStatus

class BatteryReceiver(
    val context: Context,
) {

    /**
     * Null until a wrapper becomes active, and each assignment replaces the previous listener.
     */
    var listener: BatteryListener? = null

    val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    // Retrieve battery level
                    val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    // Scales the raw level to a percentage: level 45 with scale 50 gives 45 / 50 *
                    // 100 = 90.0.
                    val levelFloat = level.toFloat() / scale * 100f
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

                    val batteryStatus = BatteryStatus(levelFloat, status)
                    listener?.onBatteryChanged(batteryStatus)
                }

                Intent.ACTION_BATTERY_LOW -> listener?.onBatteryLow()

                Intent.ACTION_BATTERY_OKAY -> listener?.onBatteryOk()
            }
        }
    }
}
