/*
 * Turns cellular availability changes from NetworkConnectivityMonitor into one-shot Event-wrapped
 * NetworkState values while there are active observers. Activation installs a listener on the
 * monitor and registers the monitor's callback without an initial status check. Deactivation
 * unregisters that same callback. The monitor holds only one listener, so if this and
 * MobileNetworkStatusLiveData share a monitor, the one activated last receives the callbacks.
 */
package network

import android.net.Network
import androidx.lifecycle.LiveData
import app.mobilenetwork.NetworkListener
import app.mobilenetwork.NetworkState
import event.Event

internal class MobileNetworkEventsLiveData(
    private val monitor: NetworkConnectivityMonitor
) : LiveData<Event<NetworkState>>() {

    override fun onActive() {
        val listener: NetworkListener = object : NetworkListener {

            override fun onAvailable(network: Network?) {
                val event: Event<NetworkState> = Event(NetworkState.AvailableState())
                // postValue is used because network callbacks are not delivered on the main
                // thread.
                postValue(event)
            }

            override fun onLost(network: Network?) {
                val event: Event<NetworkState> = Event(NetworkState.LostState())
                postValue(event)
            }
        }
        monitor.listener = listener
        monitor.register(false)
    }

    override fun onInactive() {
        monitor.networkCallback?.let {
            monitor.connectivityManager.unregisterNetworkCallback(it)
        }
    }
}
