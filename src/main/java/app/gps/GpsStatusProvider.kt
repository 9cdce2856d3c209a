package app.gps

import app.telephony.providers.CellInfoProvider

class GpsStatusProvider(
    gpsEventsLiveData: GpsEventsLiveData,
    private val gpsStatusLiveData: GpsStatusLiveData
) : CellInfoProvider {

    /**
     * Hands out the same GpsStatusLiveData instance on every call.
     */
    override fun getCellInfoSource(): GpsStatusLiveData = gpsStatusLiveData
}
