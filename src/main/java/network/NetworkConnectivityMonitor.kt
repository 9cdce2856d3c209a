/*
 * Watches cellular connectivity through ConnectivityManager and forwards availability to one
 * replaceable NetworkListener. Callers set listener first, then call register, which registers the
 * single networkCallback for cellular-transport networks. That callback relays onAvailable and
 * onLost to whichever listener is current at that moment. currentStatus checks the active network
 * directly, notifies the listener with a null Network, and returns the matching event. Callers
 * unregister by passing networkCallback to connectivityManager themselves.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.mobilenetwork.NetworkEvent
import app.mobilenetwork.NetworkListener

class NetworkConnectivityMonitor(
    context: Context?,
    val connectivityManager: ConnectivityManager
) {

    init {
        // Receiver that re-checks the current status; it is never registered
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                currentStatus()
            }
        }
    }

    /**
     * Read on every callback, so replacing it redirects later events, and null silently drops
     * them.
     */
    var listener: NetworkListener? = null

    val networkCallback: ConnectivityManager.NetworkCallback? = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            listener?.onAvailable(network)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            listener?.onLost(network)
        }
    }

    fun currentStatus(): NetworkEvent {
        // Example: an active Wi-Fi network makes hasTransport return false, giving LostEvent. No
        // active network, or no capabilities for it, also counts as false.
        val isMobile = connectivityManager.activeNetwork?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        } ?: false
        return when (isMobile) {
            true -> {
                listener?.onAvailable(null)
                NetworkEvent.AvailableEvent
            }
            false -> {
                listener?.onLost(null)
                NetworkEvent.LostEvent
            }
        }
    }

    fun register(testConnection: Boolean) {
        // Only networks with cellular transport match this request, so Wi-Fi changes trigger no
        // callback.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        networkCallback?.let {
            connectivityManager.registerNetworkCallback(request, it)
        }
        if (testConnection) {
            currentStatus()
        }
    }
}
