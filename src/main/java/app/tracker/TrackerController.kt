/*
 * Exposes telephony status and event LiveData streams, plus a start() entry point for tracking.
 */
package app.tracker

import app.telephony.TelephonyLiveData
import app.telephony.TelephonyStatusLiveData

interface TrackerController {
    val telephonyStatusLiveData: TelephonyStatusLiveData
    val telephonyEventsLiveData: TelephonyLiveData
    fun start()
}
