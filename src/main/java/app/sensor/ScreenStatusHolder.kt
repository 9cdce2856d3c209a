package app.sensor

import app.telephony.providers.NetworkStateProvider

class ScreenStatusHolder(
    screenEventsLiveData: SensorEventsLiveData,
    screenStatusLiveData: ScreenStatusLiveData): NetworkStateProvider {

    private val statusSource : ScreenStatusLiveData  = screenStatusLiveData
    /**
     * Exposes the compass status LiveData as networkState; screenEventsLiveData is not kept.
     */
    override val networkState: ScreenStatusLiveData
        get() = statusSource
}
