/*
 * Exposes the provider's airplane-mode LiveData as is; each call returns whatever the provider
 * returns, with no caching here.
 */
package airplanestatus

import androidx.lifecycle.LiveData
import device.airplane.AirplaneStatus
import status.AirplaneStatusProvider

/**
 * The airplane-mode status shown on the monitor.
 */
class AirplaneStatusUseCase(private val provider: AirplaneStatusProvider) {
    fun execute(): LiveData<AirplaneStatus> = provider.getAirPlaneStatusLiveData()
}
