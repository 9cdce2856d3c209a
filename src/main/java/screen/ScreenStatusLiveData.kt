/*
 * Exposes screen on/off status as LiveData: when it gains active observers it becomes the
 * monitor's listener and registers the monitor's receiver, and it unregisters that receiver when
 * it becomes inactive.
 */
package screen

import androidx.lifecycle.LiveData

import app.screenstates.ScreenStatusListener
import app.screenstates.ScreenStatus

class ScreenStatusLiveData(
    private val monitor: ScreenStatusMonitor
) : LiveData<ScreenStatus>() {

    override fun onActive() {
        monitor.listener = object : ScreenStatusListener {
            override fun handleScreenStatus(screenStatus: ScreenStatus) {
                value = screenStatus
            }
        }
        // initState true sends the current status at once, so observers don't wait for the next
        // broadcast.
        monitor.startMonitoring(initState = true)
    }

    override fun onInactive() {
        monitor.context.unregisterReceiver(monitor.receiver)
    }
}
