/*
 * Gives observers the current location on/off status, and listens for provider changes only while
 * it has active observers.
 */
package app.gps

import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData
import gps.GpsStatus

class GpsStatusLiveData(private val source: GpsStatusSource) : LiveData<GpsStatus>() {

    override fun onActive() {
        source.statusListener = object : GpsStatusListener {
            override fun onGpsStatusChanged(gpsStatus: GpsStatus) {
                value = gpsStatus
            }
        }
        source.context.registerReceiver(source.receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        // Runs after the listener is set, so a new observer gets the current status at once
        // instead of waiting for a broadcast.
        source.updateStatus()
    }

    override fun onInactive() {
        source.context.unregisterReceiver(source.receiver)
    }
}
