/*
 * While observed, emits each location on/off change from the shared GpsStatusSource, wrapped in an
 * Event.
 */
package app.gps

import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData
import event.Event
import gps.GpsStatus

class GpsEventsLiveData(private val source: GpsStatusSource) : LiveData<Event<GpsEvent>>() {

    override fun onActive() {
        source.statusListener = object : GpsStatusListener {
            override fun onGpsStatusChanged(gpsStatus: GpsStatus) {
                value = Event(GpsEvent.GpsStatusChange(gpsStatus))
            }
        }
        // This class runs no status check of its own, so a value appears only after the first
        // provider-change broadcast.
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        source.context.registerReceiver(source.receiver, intentFilter)
    }

    override fun onInactive() {
        source.context.unregisterReceiver(source.receiver)
    }
}
