/*
 * Wraps each airplane-mode broadcast in a one-shot Event while observed; the receiver is
 * registered in onActive and unregistered in onInactive.
 */
package airplane.mode

import androidx.lifecycle.LiveData

import device.airplane.AirplaneModeListener
import device.airplane.AirplaneState
import device.airplane.AirplaneStatus

import event.Event

class AirplaneEventsLiveData(
    val receiverManager: AirplaneModeReceiver
) : LiveData<Event<AirplaneState>>() {

    override fun onActive() {
        receiverManager.listener = object : AirplaneModeListener {
            override fun onAirplaneStatus(airPlaneStatus: AirplaneStatus) {
                value = Event(AirplaneState.AirplaneStateChanged(airPlaneStatus))
            }
        }
        // With false, no initial Event is sent, so observers see only later changes.
        receiverManager.register(checkCurrentState = false)
    }

    override fun onInactive() {
        receiverManager.context.unregisterReceiver(receiverManager.receiver)
    }
}
