/*
 * A callback that receives each changed GpsStatus.
 */
package app.gps

import gps.GpsStatus

interface GpsStatusListener {
    fun onGpsStatusChanged(gpsStatus: GpsStatus)
}
