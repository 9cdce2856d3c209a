package app.position

import androidx.lifecycle.LiveData
import app.screenstates.UserStatus2

/**
 * Implementations choose where the stream comes from. RepositoryPositionSource reads it from a
 * PositionRepository.
 */
interface PositionSource {
    val liveData: LiveData<UserStatus2>
}
