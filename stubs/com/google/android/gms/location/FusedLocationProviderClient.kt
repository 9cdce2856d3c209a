// Stands in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location),
// which needs Google Play services on the device: this one hands the calls on to Android's
// LocationManager (every enabled provider but the passive one).
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** The most recent known fix of the enabled providers, or null. */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(
            providers().mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        )

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult.create(listOf(location))) }
        listeners[callback] = listener
        for (provider in providers()) {
            // Only the interval is passed on, with no minimum distance, and fastestInterval and
            // priority are dropped. Each provider reports on its own rather than as one fused
            // stream.
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    private fun providers(): List<String> =
        locationManager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
}
