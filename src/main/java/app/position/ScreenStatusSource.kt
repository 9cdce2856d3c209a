/*
 * Exposes one LiveData of ScreenStatus for observers that switch between the Online and Offline
 * states.
 */
package app.position

import androidx.lifecycle.LiveData
import app.screenstates.ScreenStatus

/**
 * Implementations choose where the stream comes from. RepositoryScreenStatusSource reads it from a
 * ScreenStatusRepository.
 */
interface ScreenStatusSource {
    val liveData: LiveData<ScreenStatus>
}
