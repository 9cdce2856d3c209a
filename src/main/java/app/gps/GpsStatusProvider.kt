/*
 * Serves the shared location-status LiveData to callers that ask for it through
 * GpsStatusRepository.
 */
package app.gps

import app.telephony.providers.GpsStatusRepository

class GpsStatusProvider(
    gpsEventsLiveData: GpsEventsLiveData,
    private val gpsStatusLiveData: GpsStatusLiveData
) : GpsStatusRepository {

    override fun getGpsStatusLiveData(): GpsStatusLiveData = gpsStatusLiveData
}
