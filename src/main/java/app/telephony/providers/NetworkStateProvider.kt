package app.telephony.providers

import app.sensor.ScreenStatusLiveData

/**
 * The compass status source.
 */
interface NetworkStateProvider {
    val networkState: ScreenStatusLiveData
}
