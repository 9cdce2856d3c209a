package app.location

import app.telephony.providers.SignalProvider

internal class PositionController(
    events: PositionEventsLiveData,
    private val statusData: PositionStatusLiveData
) : SignalProvider {
    override fun getSignalSource(): PositionStatusLiveData = statusData

    override fun refresh() {
        // Restarts the tracker behind statusData, which re-checks permissions and registers for
        // updates again.
        statusData.owner.apply {
            stop()
            start()
        }
    }
}
