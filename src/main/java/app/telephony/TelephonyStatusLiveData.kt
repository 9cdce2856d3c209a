/*
 * Turns TelephonyStateMonitor events into a LiveData of NetworkState. onActive installs the
 * callback and starts listening, onInactive stops listening, and in between each status change
 * becomes the value. Cell identity, signal, data, service and subscription events reach the
 * callback but never change what observers see.
 */
package app.telephony

import androidx.lifecycle.LiveData
import app.telephony.model.CellIdentity
import app.telephony.model.CellTelephonyListener
import app.telephony.model.NetworkState
import app.telephony.model.SignalInfo

class TelephonyStatusLiveData(
    val monitor: TelephonyStateMonitor): LiveData<NetworkState>() {
    /**
     * The callback is set before listening starts so the first events reach this LiveData. The
     * property is already initialised when onActive runs.
     */
    override fun onActive() {

        monitor.listener = callback
        monitor.startListening()
    }

    /**
     * Only telephony status changes are published. Every other event is ignored.
     */
    val callback = object : CellTelephonyListener {

        override fun onActiveSubscriptionChanged(id: Int) {
        }
        override fun onCellIdentityChanged(cellIdentity: CellIdentity) {
        }
        override fun onStatusChanged(telephonyStatus: NetworkState) {
            // Each status replaces the previous value for observers, and setting it requires the
            // main thread.
            this@TelephonyStatusLiveData.value = telephonyStatus
        }

        override fun onSignalStrengthChanged(cellIdentity: CellIdentity?, telephonySignal: Pair<SignalInfo, Int>) {}

        override fun onDataConnectionStateChanged(state: Int) {
        }

        override fun onServiceStateChanged(serviceState: Int) {
        }

        override fun onMobileDataStateChanged(enable: Boolean) {
        }

        override fun onDataConnectionDetailedChanged(state: Int, networkType: Int) {
        }
    }

    /**
     * Listening stops while no observer is active and resumes in onActive.
     */
    override fun onInactive() {
        monitor.stopListening()
    }

    companion object {
        /**
         * Builds the same object as calling the constructor with this monitor.
         */
        operator fun invoke(monitor: TelephonyStateMonitor): TelephonyStatusLiveData = TelephonyStatusLiveData(monitor)
    }
}
