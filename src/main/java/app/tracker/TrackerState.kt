package app.tracker

import androidx.lifecycle.LiveData
import app.telephony.model.NetworkState
import subscription.sim.SubscriptionEventsLiveData

/**
 * Groups settings data, one network-state stream per entry, and a reset hook.
 */
interface TrackerState  {
    fun getSettings(): SubscriptionEventsLiveData
    fun getStates(): List<LiveData<NetworkState>>
    fun clear()
}
