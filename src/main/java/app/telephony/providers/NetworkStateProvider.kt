package app.telephony.providers

import app.sensor.ScreenStatusLiveData

/**
 * The returned source may be null; check before observing.
 */
interface NetworkStateProvider {
    fun getNetworkState(): ScreenStatusLiveData?
}
