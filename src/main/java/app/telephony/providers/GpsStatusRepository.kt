/*
 * Declares the one lookup through which callers reach the GPS status LiveData.
 */
package app.telephony.providers

import app.gps.GpsStatusLiveData

/**
 * The returned source may be null; check before observing.
 */
interface GpsStatusRepository {

    fun getGpsStatusLiveData(): GpsStatusLiveData?
}
