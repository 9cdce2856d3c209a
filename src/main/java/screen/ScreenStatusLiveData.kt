package screen

import androidx.lifecycle.LiveData

import app.screenstates.ScreenStatusListener
import app.screenstates.UserStatus2

class ScreenStatusLiveData(
    private val monitor: ScreenStatusMonitor
) : LiveData<UserStatus2>() {

    override fun onActive() {
        monitor.listener = object : ScreenStatusListener {
            override fun handleScreenStatus(screenStatus: UserStatus2) {
                value = screenStatus
            }
        }
        // initState is true, so a new observer gets the current display state at once instead of
        // waiting for a broadcast.
        monitor.startMonitoring(initState = true)
    }

    override fun onInactive() {
        monitor.context.unregisterReceiver(monitor.receiver)
    }
}
