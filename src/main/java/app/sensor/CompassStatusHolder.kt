/*
 * Implements CompassStatusProvider by handing out the CompassStatusLiveData it was built with.
 * Every read returns that same instance.
 */
package app.sensor

import app.telephony.providers.CompassStatusProvider

class CompassStatusHolder(
    sensorEventsLiveData: SensorEventsLiveData,
    compassStatusLiveData: CompassStatusLiveData): CompassStatusProvider {

    private val statusSource : CompassStatusLiveData  = compassStatusLiveData
    /**
     * Exposes the compass status LiveData as compassStatus; sensorEventsLiveData is not kept.
     */
    override val compassStatus: CompassStatusLiveData
        get() = statusSource
}
