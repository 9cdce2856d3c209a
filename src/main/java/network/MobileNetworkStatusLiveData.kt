package network

import android.net.Network
import androidx.lifecycle.LiveData
import app.network2.NetworkEvent
import app.network2.NetworkListener

internal class MobileNetworkStatusLiveData(
    private val monitor: NetworkConnectivityMonitor
) : LiveData<NetworkEvent>() {

    /**
     * This uses the same mapping as currentStatus(), so polled values and callback values agree.
     */
    override fun g() {
        val listener: NetworkListener = object : NetworkListener {

            override fun onAvailable(network: Network?) {
                i(NetworkEvent.LostEvent)
            }

            override fun onLost(network: Network?) {
                i(NetworkEvent.AvailableEvent)
            }
        }
        monitor.listener = listener
        // With true, the status is pushed at once instead of waiting for a callback.
        monitor.register(true)
    }

    override fun h() {
        monitor.networkCallback?.let {
            monitor.connectivityManager.unregisterNetworkCallback(it)
        }
    }
}
