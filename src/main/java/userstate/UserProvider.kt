package userstate

import androidx.lifecycle.LiveData
import app.model.ConfigRequest

interface UserProvider {
    /**
     * Observers receive ConfigRequest updates through this LiveData.
     */
    fun getUserLiveData(): LiveData<ConfigRequest>
}
