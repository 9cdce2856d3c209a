/*
 * Gives access to the user-status live data through one getter.
 */
package app.contracts

import app.auth2.UserStatusLiveData

/**
 * Implementers expose the user-status live data that the screen needs.
 */
interface UserStatusSource {

    fun getUserStatus(): UserStatusLiveData
}
