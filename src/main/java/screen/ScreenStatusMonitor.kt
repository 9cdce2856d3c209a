/*
 * Tracks whether the screen is on by listening for screen-on and screen-off broadcasts, forwarding
 * each as ScreenStatus.Online or Offline to the single listener field. Callers set listener before
 * startMonitoring so that both the initial status and later ones reach it. Unregistering is left
 * to callers, through the public context and receiver.
 */
package screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.PowerManager
import android.view.Display

import app.screenstates.ScreenStatusListener
import app.screenstates.ScreenStatus

class ScreenStatusMonitor(
    val context: Context,
    private val displayManager: DisplayManager,
    powerManager: PowerManager
) {

    /**
     * Holds one listener at a time; assigning a new one replaces the previous one, and with null
     * the events are dropped.
     */
    var listener: ScreenStatusListener? = null

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener?.handleScreenStatus(ScreenStatus.Online)
                Intent.ACTION_SCREEN_OFF -> listener?.handleScreenStatus(ScreenStatus.Offline)
            }
        }
    }

    fun startMonitoring(initState: Boolean) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        context.registerReceiver(receiver, filter)
        if (initState) {
            // The screen counts as on when any display is not off
            val isInteractive = displayManager.displays
                .any { it.state != Display.STATE_OFF }
            if (isInteractive) listener?.handleScreenStatus(ScreenStatus.Online)
            else listener?.handleScreenStatus(ScreenStatus.Offline)
        }
    }
}
