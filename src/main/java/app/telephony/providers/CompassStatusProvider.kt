/*
 * Exposes the compass status as one LiveData property for observers to read.
 */
package app.telephony.providers

import app.sensor.CompassStatusLiveData

/**
 * The compass status source.
 */
interface CompassStatusProvider {
    val compassStatus: CompassStatusLiveData
}
