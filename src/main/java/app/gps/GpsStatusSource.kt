/*
 * Works out whether location is on and pushes each result to one listener. The receiver re-runs
 * the check when a provider-change broadcast arrives after a LiveData has registered it.
 */
package app.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import gps.GpsStatus

class GpsStatusSource(
    val context: Context,
    private val locationManager: LocationManager
) {

    /**
     * There is only one slot, and each LiveData's onActive overwrites it, so only the LiveData
     * activated last receives callbacks.
     */
    var statusListener: GpsStatusListener? = null

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateStatus()
        }
    }

    fun updateStatus(): GpsStatus {
        // Location counts as Enabled if either the GPS or the network provider is on. For example,
        // GPS off with network on gives Enabled.
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        return when (gpsEnabled) {
            true -> {
                statusListener?.onGpsStatusChanged(GpsStatus.Enabled)
                GpsStatus.Enabled
            }
            false -> {
                statusListener?.onGpsStatusChanged(GpsStatus.Disabled)
                GpsStatus.Disabled
            }
        }
    }
}
