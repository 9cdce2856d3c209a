package screen

import androidx.lifecycle.LiveData

import app.screenstates.ScreenState
import app.screenstates.ScreenStatusListener
import app.screenstates.ScreenStatus

import event.Event

class ScreenEventsLiveData(
    private val monitor: ScreenStatusMonitor
) : LiveData<Event<out ScreenState>>() {

    /**
     * initState is false, so there is no value until the first screen broadcast. Each status is
     * wrapped in an Event before reaching l.
     */
    override fun onActive() {
        monitor.listener = object : ScreenStatusListener {
            override fun handleScreenStatus(screenStatus: ScreenStatus) {
                value = Event(ScreenState.ScreenStatusState(screenStatus))
            }
        }
        monitor.startMonitoring(initState = false)
    }

    override fun onInactive() {
        // Pairs with the registration made in onActive through startMonitoring.
        monitor.context.unregisterReceiver(monitor.receiver)
    }
}
