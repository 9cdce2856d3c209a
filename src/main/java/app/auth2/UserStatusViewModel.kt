/*
 * Serves UserStatusLiveData through the UserStatusSource contract; the events LiveData isn't
 * stored.
 */
package app.auth2

import app.contracts.UserStatusSource

class UserStatusViewModel(
        userEventsLiveData: UserEventsLiveData,
        val userStatusLiveData: UserStatusLiveData) :
        UserStatusSource {
    override fun getUserStatus() = userStatusLiveData
}
