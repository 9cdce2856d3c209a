/*
 * Holds the latest AirplaneStatus while observed; onActive registers with an immediate read of the
 * setting, so observers get a value before any broadcast arrives.
 */
package airplane.mode

import androidx.lifecycle.LiveData

import device.airplane.AirplaneModeListener
import device.airplane.AirplaneStatus

class AirplaneStatusLiveData(
    val receiverManager: AirplaneModeReceiver
) : LiveData<AirplaneStatus>() {

    override fun onActive() {
        receiverManager.listener = object : AirplaneModeListener {
            override fun onAirplaneStatus(airPlaneStatus: AirplaneStatus) {
                value = airPlaneStatus
            }
        }
        receiverManager.register(checkCurrentState = true)
    }

    override fun onInactive() {
        receiverManager.context.unregisterReceiver(receiverManager.receiver)
    }
}
