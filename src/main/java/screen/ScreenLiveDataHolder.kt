/*
 * Serves as the ScreenStatusRepository by handing out the one ScreenStatusLiveData instance it was
 * built with, so every caller shares it.
 */
package screen

import repository.ScreenStatusRepository

class ScreenLiveDataHolder(
    screenEventsLiveData: ScreenEventsLiveData,
    private val screenStatusLiveData: ScreenStatusLiveData
) :
    ScreenStatusRepository {

    override fun getScreenStatusLiveData(): ScreenStatusLiveData = screenStatusLiveData
}
