package app.telephony

import android.telephony.TelephonyManager
import app.tracker.TrackerController

/**
 * Each LiveData gets its own monitor from the factory, so stopping one does not stop the other.
 */
class TelephonyComponent(
    telephonyManager: TelephonyManager,
    telephonyStateMonitorFactory: TelephonyStateMonitor.Factory,
    placeHolder: TelephonyLiveData.Placeholder,
    companion: TelephonyLiveData2.Companion) : TrackerController {
    override val preferences: TelephonyLiveData
    override val tracker: TelephonyLiveData2
    init {
        val telephonyStateMonitor = telephonyStateMonitorFactory.create(-1, telephonyManager)
        preferences = TelephonyLiveData(telephonyStateMonitor)
        val telephonyStateMonitor2 = telephonyStateMonitorFactory.create(-1, telephonyManager)
        tracker = TelephonyLiveData2(telephonyStateMonitor2)
    }

    /**
     * Stopping first means start always begins from a stopped monitor, even if the tracker is
     * already listening.
     */
    override fun start() {
        tracker.monitor.stopListening()
        tracker.monitor.startListening()
    }
}
