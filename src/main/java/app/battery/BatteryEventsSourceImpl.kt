package app.battery


/**
 * [BatteryEventsSource] implementation that uses [LiveData] instances to listen to battery events.
 */
class BatteryEventsSourceImpl(
    private val batteryEventsLiveData: BatteryEventsLiveData,
    batteryStatusLiveData: BatteryStatusLiveData,
) : BatteryEventsSource {

    /**
     * Always returns the one injected instance, so all callers share a single registration.
     */
    override fun observeStates(): BatteryEventsLiveData {
        return batteryEventsLiveData
    }
}
