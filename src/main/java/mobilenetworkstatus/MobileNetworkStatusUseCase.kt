/*
 * Exposes the source's network event LiveData, widened by an unchecked cast to a nullable element
 * type, so observers see values typed as possibly null.
 */
package mobilenetworkstatus

import androidx.lifecycle.LiveData
import app.mobilenetwork.NetworkEvent
import networkstatus.MobileNetworkStatusSource

/**
 * The cellular data link status shown on the monitor (AvailableEvent while a cellular network is up).
 */
class MobileNetworkStatusUseCase(private val source: MobileNetworkStatusSource) {
    @Suppress("UNCHECKED_CAST")
    fun execute(): LiveData<NetworkEvent?> = source.getStatusLiveData() as LiveData<NetworkEvent?>
}
