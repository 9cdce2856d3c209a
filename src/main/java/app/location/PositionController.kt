/*
 * Exposes the position status LiveData to telephony code, and refreshes by stopping that
 * LiveData's tracker and then starting it again.
 */
package app.location

import app.telephony.providers.PositionStatusProvider

internal class PositionController(
    events: PositionEventsLiveData,
    private val statusData: PositionStatusLiveData
) : PositionStatusProvider {
    override fun getPositionStatusLiveData(): PositionStatusLiveData = statusData

    override fun refresh() {
        statusData.owner.apply {
            stop()
            start()
        }
    }
}
