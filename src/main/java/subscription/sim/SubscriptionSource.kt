package subscription.sim

import androidx.lifecycle.LiveData
import app.telephony.model.NetworkState
import app.tracker.TrackerState

/**
 * Source that combines subscription events and network states.
 *
 * @param events Subscription events live data.
 */
class SubscriptionSource(
    private val events: SubscriptionEventsLiveData,
    subscriptionStatusLiveData: SubscriptionStatusLiveData)
    : TrackerState {

    override fun getStates(): List<LiveData<NetworkState>> {
        // Returns the list current now; start assigns a new list, so results from before a restart
        // go stale.
        return events.subscription.subscriptionLiveDataList
    }

    /**
     * Restarting rebuilds both state lists and registers the subscription callback again.
     */
    override fun restart() {
        with(events) {
            subscription.stop()
            subscription.start()
        }
    }

    override fun getEventsLiveData(): SubscriptionEventsLiveData {
        return events
    }

}
