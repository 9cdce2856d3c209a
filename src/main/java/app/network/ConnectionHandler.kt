/*
 * Contract that pairs a DbUpdateLiveData connection stream with connected and disconnected
 * callbacks.
 */
package app.network

import app.supports.map.DbUpdateLiveData

interface ConnectionHandler {
    fun getConnection(): DbUpdateLiveData
    fun onConnected()
    fun onDisconnected()
}
