package app.position

import androidx.lifecycle.LiveData
import app.screenstates.UserStatus2

/**
 * Implementations choose where the stream comes from. RepositoryScreenStatusSource reads it from a
 * ScreenStatusRepository.
 */
interface ScreenStatusSource {
    val liveData: LiveData<UserStatus2>
}
