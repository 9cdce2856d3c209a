/*
 * Gives AirplaneStatus as LiveData that lifecycle-bound observers can watch.
 */
package status

import androidx.lifecycle.LiveData
import device.airplane.AirplaneStatus

interface AirplaneStatusProvider {
    fun getAirPlaneStatusLiveData(): LiveData<AirplaneStatus>
}
