/*
 * Turns airplane-mode changes into AirplaneStatus calls on a replaceable listener. register
 * attaches the receiver to the change broadcast and can also report the current setting at once.
 * Callers set listener before register, since a null listener drops both reports.
 */
package airplane.mode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings

import device.airplane.AirplaneModeListener
import device.airplane.AirplaneStatus

class AirplaneModeReceiver(
    val context: Context
) {
    var listener: AirplaneModeListener? = null

    val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // A missing "state" extra counts as off.
            val isAirplaneModeOn = intent.getBooleanExtra("state", false)
            if (isAirplaneModeOn) {
                listener?.onAirplaneStatus(AirplaneStatus.AirplaneModeOn)
            } else {
                listener?.onAirplaneStatus(AirplaneStatus.AirplaneModeOff)
            }
        }
    }

    fun register(checkCurrentState: Boolean) {
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        if (checkCurrentState) {
            // The setting is stored as an int: any nonzero value means on, and the default 0 reads
            // as off when the setting is absent.
            val isAirplaneModeOn = Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0

            if (isAirplaneModeOn) {
                listener?.onAirplaneStatus(AirplaneStatus.AirplaneModeOn)
            } else {
                listener?.onAirplaneStatus(AirplaneStatus.AirplaneModeOff)
            }
        }
    }
}
