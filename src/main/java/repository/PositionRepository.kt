package repository

import androidx.lifecycle.LiveData
import app.screenstates.ScreenStatus

/**
 * Provider of the screen on/off status (Online while a display is on).
 */
interface PositionRepository {
    fun getScreenStatusLiveData(): LiveData<ScreenStatus>
}
