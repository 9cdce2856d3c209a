package userstate

import app.contracts.UserStatusSource

class UserProviderImpl(private val userRepository: UserStatusSource) : UserProvider {
    /**
     * Returns the repository's getUserStatus directly, with no caching in this class.
     */
    override fun getUserLiveData() = userRepository.getUserStatus()
}
