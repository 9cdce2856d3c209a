package networkstatus

import androidx.lifecycle.LiveData
import app.network2.NetworkEvent

interface MobileNetworkStatusSource {
    fun getStatusLiveData(): LiveData<NetworkEvent>
}
