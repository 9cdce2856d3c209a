package app.tracker

import androidx.lifecycle.LiveData
import app.telephony.model.NetworkState
import subscription.sim.SubscriptionEventsLiveData

/**
 * Groups the subscription events, one network-state stream per entry, and a restart hook.
 */
interface TrackerState  {
    fun getEventsLiveData(): SubscriptionEventsLiveData
    fun getStates(): List<LiveData<NetworkState>>
    fun restart()
}
