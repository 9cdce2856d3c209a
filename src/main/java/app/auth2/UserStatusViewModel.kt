package app.auth2

import app.contracts.ScreenFactory

class UserStatusViewModel(
        userEventsLiveData: UserEventsLiveData,
        val userStatusLiveData: UserStatusLiveData) :
        ScreenFactory {
    /**
     * The status LiveData is the screen result.
     */
    override fun getResult() = userStatusLiveData
}
