/*
 * GPS events. The only kind carries a new GpsStatus.
 */
package app.gps

import gps.GpsStatus

sealed class GpsEvent {
    class GpsStatusChange(val status: GpsStatus) : GpsEvent()
}
