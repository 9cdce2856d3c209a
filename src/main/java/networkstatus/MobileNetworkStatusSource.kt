/*
 * Declares the LiveData through which mobile network events are published.
 */
package networkstatus

import androidx.lifecycle.LiveData
import app.mobilenetwork.NetworkEvent

interface MobileNetworkStatusSource {
    fun getStatusLiveData(): LiveData<NetworkEvent>
}
