package app.mobilenetwork

import android.net.Network

/** Listener interface for receiving network changes.
 */
interface NetworkListener {
    /**
     * Called when a network becomes available.
     *
     * @param network The available [Network].
     */
    fun onAvailable(network: Network?)

    /**
     * Called when a network is lost.
     *
     * @param network The lost [Network].
     */
    fun onLost(network: Network?)
}
