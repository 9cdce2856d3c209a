package app.position

import androidx.lifecycle.LiveData
import repository.PositionRepository
import app.screenstates.ScreenStatus

class RepositoryPositionSource(
    private val repository: PositionRepository
): PositionSource {
    /**
     * This is a getter, so every read goes back to the repository instead of caching its LiveData.
     */
    override val liveData: LiveData<ScreenStatus> get() = repository.getScreenStatusLiveData()
}
