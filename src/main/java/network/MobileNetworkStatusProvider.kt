/*
 * Implements MobileNetworkStatusSource by returning the injected MobileNetworkStatusLiveData
 * instance on every call.
 */
package network

import networkstatus.MobileNetworkStatusSource

internal class MobileNetworkStatusProvider(
    mobileNetworkEventsLiveData: MobileNetworkEventsLiveData,
    private val statusLiveData: MobileNetworkStatusLiveData
) : MobileNetworkStatusSource {

    override fun getStatusLiveData() = statusLiveData
}
