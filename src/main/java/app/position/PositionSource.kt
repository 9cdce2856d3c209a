package app.position

import androidx.lifecycle.LiveData
import app.screenstates.ScreenStatus

/**
 * Implementations choose where the stream comes from. RepositoryPositionSource reads it from a
 * PositionRepository.
 */
interface PositionSource {
    val liveData: LiveData<ScreenStatus>
}
