package repository

import androidx.lifecycle.LiveData
import app.screenstates.UserStatus2

/**
 * Provider of the screen on/off status (Online while a display is on).
 */
interface ScreenStatusRepository {
    fun getScreenStatusLiveData(): LiveData<UserStatus2>
}
