/*
 * Builds the two telephony LiveData objects that TrackerController exposes. Each wraps its own
 * TelephonyStateMonitor, created for the invalid subscription ID from the same TelephonyManager.
 */
package app.telephony

import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.tracker.TrackerController

class TelephonyComponent(
    telephonyManager: TelephonyManager,
    telephonyStateMonitorFactory: TelephonyStateMonitor.Factory,
    eventsFactory: TelephonyLiveData.Factory,
    statusFactory: TelephonyStatusLiveData.Companion) : TrackerController {
    override val telephonyEventsLiveData: TelephonyLiveData
    override val telephonyStatusLiveData: TelephonyStatusLiveData
    init {
        val telephonyStateMonitor = telephonyStateMonitorFactory.create(SubscriptionManager.INVALID_SUBSCRIPTION_ID, telephonyManager)
        telephonyEventsLiveData = TelephonyLiveData(telephonyStateMonitor)
        // A second, separate monitor, so the status data listens independently of the events data.
        val statusMonitor = telephonyStateMonitorFactory.create(SubscriptionManager.INVALID_SUBSCRIPTION_ID, telephonyManager)
        telephonyStatusLiveData = TelephonyStatusLiveData(statusMonitor)
    }

    override fun start() {
        // Stopping before starting makes start() a restart of the status monitor only; the events
        // monitor is left alone.
        telephonyStatusLiveData.monitor.stopListening()
        telephonyStatusLiveData.monitor.startListening()
    }
}
