/*
 * Turns the callbacks of a TelephonyStateMonitor into one-shot Event values of TelephonyStatus for
 * LiveData observers. When the first observer becomes active, it installs a listener on the
 * monitor and then starts the monitor; when the last observer leaves, it stops the monitor. Only
 * the cell identity, signal and network-state callbacks carry their payload into the event.
 */
package app.telephony

import androidx.lifecycle.LiveData
import event.Event
import app.telephony.model.CellIdentity
import app.telephony.model.CellTelephonyListener
import app.telephony.model.NetworkState
import app.telephony.model.SignalInfo
import app.telephony.model.TelephonyStatus

class TelephonyLiveData constructor(private val monitor: TelephonyStateMonitor) :
    LiveData<Event<TelephonyStatus>>() {

    /**
     * The listener is assigned before startListening because startListening reports the current
     * status to the listener at once.
     */
    override fun onActive() {
        monitor.listener = object : CellTelephonyListener {
            override fun onDataConnectionDetailedChanged(state: Int, networkType: Int) {
                // Setting value directly requires the main thread, which LiveData asserts. The
                // cell and signal callbacks arrive on the main thread through the monitor's
                // observeOn.
                this@TelephonyLiveData.value =
                    Event(TelephonyStatus.DataConnectionDetailedChanged())
            }

            override fun onServiceStateChanged(serviceState: Int) {
                this@TelephonyLiveData.value =
                    Event(TelephonyStatus.ServiceChanged())
            }

            override fun onActiveSubscriptionChanged(id: Int) {
                this@TelephonyLiveData.value =
                    Event(TelephonyStatus.ActiveSubscriptionChanged())
            }

            override fun onCellIdentityChanged(cellIdentity: CellIdentity) {
                this@TelephonyLiveData.value =
                    Event(TelephonyStatus.CellIdentityChanged(cellIdentity))
            }

            override fun onSignalStrengthChanged(cellIdentity: CellIdentity?, telephonySignal: Pair<SignalInfo, Int>) {
                this@TelephonyLiveData.value =
                    Event(TelephonyStatus.SignalChanged(cellIdentity, telephonySignal))
            }

            override fun onMobileDataStateChanged(enable: Boolean) {
                this@TelephonyLiveData.value =
                    Event(TelephonyStatus.MobileDataStateChanged())
            }

            override fun onStatusChanged(telephonyStatus: NetworkState) {
                this@TelephonyLiveData.value =
                    Event(TelephonyStatus.NetworkChanged(telephonyStatus))
            }

            override fun onDataConnectionStateChanged( state: Int) {
                this@TelephonyLiveData.value = Event(TelephonyStatus.DataState())
            }
        }
        monitor.startListening()
    }

    /**
     * monitor.listener stays set after stopping, until the next onActive replaces it.
     */
    override fun onInactive() {
        monitor.stopListening()
    }

    /**
     * Builds the events LiveData of a monitor.
     */
    class Factory {
        /**
         * monitor.listener is a single field, so if two instances share one monitor, the later
         * onActive takes over all callbacks.
         */
        operator fun invoke(monitor: TelephonyStateMonitor): TelephonyLiveData = TelephonyLiveData(monitor)
    }
}
