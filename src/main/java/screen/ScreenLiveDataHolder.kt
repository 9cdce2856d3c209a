package screen

import repository.PositionRepository

/**
 * The screenEventsLiveData argument is not kept; only the status stream is exposed.
 */
class ScreenLiveDataHolder(
    screenEventsLiveData: ScreenEventsLiveData,
    private val screenStatusLiveData: ScreenStatusLiveData
) :
    PositionRepository {

    override fun getScreenStatusLiveData(): ScreenStatusLiveData = screenStatusLiveData
}
