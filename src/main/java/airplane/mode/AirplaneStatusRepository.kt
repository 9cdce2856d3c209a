/*
 * Serves the AirplaneStatusLiveData it was given as the AirplaneStatusProvider.
 */
package airplane.mode

import status.AirplaneStatusProvider

class AirplaneStatusRepository(
    airPlaneEventsLiveData: AirplaneEventsLiveData,
    private val airPlaneStatusLiveData: AirplaneStatusLiveData
) : AirplaneStatusProvider {

    override fun getAirPlaneStatusLiveData() = airPlaneStatusLiveData
}
