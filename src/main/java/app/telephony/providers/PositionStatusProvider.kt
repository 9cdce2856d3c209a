/*
 * Hands out the position status LiveData and lets callers ask its source to refresh.
 */
package app.telephony.providers

import app.location.PositionStatusLiveData

/**
 * The returned source may be null; check before observing.
 */
interface PositionStatusProvider {

    fun getPositionStatusLiveData(): PositionStatusLiveData?
    fun refresh()
}
