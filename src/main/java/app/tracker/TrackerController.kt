package app.tracker

import app.telephony.TelephonyLiveData
import app.telephony.TelephonyLiveData2

/**
 * Gives access to two telephony data sources and starts tracking.
 */
interface TrackerController {
    val tracker: TelephonyLiveData2
    val preferences: TelephonyLiveData
    fun start()
}
