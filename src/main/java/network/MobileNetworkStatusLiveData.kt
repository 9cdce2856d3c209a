/*
 * Publishes plain NetworkEvent values for cellular availability while observed, through
 * NetworkConnectivityMonitor. Unlike the Event-wrapped variant, it registers with testConnection
 * set to true.
 */
package network

import android.net.Network
import androidx.lifecycle.LiveData
import app.mobilenetwork.NetworkEvent
import app.mobilenetwork.NetworkListener

internal class MobileNetworkStatusLiveData(
    private val monitor: NetworkConnectivityMonitor
) : LiveData<NetworkEvent>() {

    override fun onActive() {
        val listener: NetworkListener = object : NetworkListener {

            override fun onAvailable(network: Network?) {
                postValue(NetworkEvent.AvailableEvent)
            }

            override fun onLost(network: Network?) {
                postValue(NetworkEvent.LostEvent)
            }
        }
        monitor.listener = listener
        // Passing true makes register call currentStatus right away, which pushes an initial
        // Available or Lost event through the listener set just above.
        monitor.register(true)
    }

    override fun onInactive() {
        monitor.networkCallback?.let {
            monitor.connectivityManager.unregisterNetworkCallback(it)
        }
    }
}
