/*
 * Exposes the provider's GPS status LiveData cast to a nullable GpsStatus element type. The cast
 * is unchecked, so it is not verified at runtime.
 */
package gpsstatus

import androidx.lifecycle.LiveData
import app.gps.GpsStatusProvider
import gps.GpsStatus

/**
 * The location-services status shown on the monitor.
 */
class GpsStatusUseCase(private val provider: GpsStatusProvider) {
    @Suppress("UNCHECKED_CAST")
    fun execute(): LiveData<GpsStatus?> = provider.getGpsStatusLiveData() as LiveData<GpsStatus?>
}
