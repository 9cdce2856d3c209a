/*
 * Declares one method, which exposes the user config request as LiveData.
 */
package userstate

import androidx.lifecycle.LiveData
import user.ConfigRequest

interface UserProvider {
    fun getUserLiveData(): LiveData<ConfigRequest>
}
