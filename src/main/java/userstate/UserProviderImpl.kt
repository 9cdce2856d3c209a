package userstate

import app.contracts.ScreenFactory

class UserProviderImpl(private val userRepository: ScreenFactory) : UserProvider {
    /**
     * Returns the repository's getResult directly, with no caching in this class.
     */
    override fun getUserLiveData() = userRepository.getResult()
}
