/*
 * Adapts ScreenStatusRepository to ScreenStatusSource, so observers of the Online and Offline
 * states depend only on the interface.
 */
package app.position

import androidx.lifecycle.LiveData
import repository.ScreenStatusRepository
import app.screenstates.ScreenStatus

class RepositoryScreenStatusSource(
    private val repository: ScreenStatusRepository
): ScreenStatusSource {
    /**
     * This is a getter, so every read goes back to the repository instead of caching its LiveData.
     */
    override val liveData: LiveData<ScreenStatus> get() = repository.getScreenStatusLiveData()
}
