package app.telephony

import androidx.lifecycle.LiveData
import app.telephony.model.CellIdentity
import app.telephony.model.CellTelephonyListener
import app.telephony.model.NetworkState
import app.telephony.model.SignalStrength2

class TelephonyLiveData2(
    val monitor: TelephonyStateMonitor): LiveData<NetworkState>() {
    /**
     * The callback is set before listening starts so the first events reach this LiveData. The
     * property is already initialised when onActive runs.
     */
    override fun onActive() {

        monitor.callback = callback
        monitor.startListening()
    }

    /**
     * Only telephony status changes are published. Every other event is ignored.
     */
    val callback = object : CellTelephonyListener {

        override fun onConnectionChanged(isConnected: Boolean) {
        }
        override fun onCellIdentityChanged(cellIdentity: CellIdentity) {
        }
        override fun onTelephonyStatusChanged(telephonyStatus: NetworkState) {
            this@TelephonyLiveData2.l(telephonyStatus)
        }

        override fun onSignalChanged(cellIdentity: CellIdentity?, telephonySignal: Pair<SignalStrength2, Int>) {}

        override fun onCellIdChanged(currentCI: Int, oldCI: Int) {
        }

        override fun onCellBandChanged(aInt: Int) {
        }

        override fun onChannelNumberChanged(ARFCN: Int) {
        }

        override fun onFrequencyChanged(aInt: Int) {
        }
    }

    /**
     * Listening stops while no observer is active and resumes in onActive.
     */
    override fun onInactive() {
        monitor.stopListening()
    }

    companion object
}
