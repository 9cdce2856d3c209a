/*
 * A thin wrapper over TrackerState; invoking the object itself returns the same per-SIM list that
 * getSources gives.
 */
package subscriptionevents

import androidx.lifecycle.LiveData
import app.telephony.model.NetworkState
import app.tracker.TrackerState
import event.Event
import subscription.SubscriptionEvent

/**
 * The SIM events and one telephony status source per active SIM; refresh rebuilds the sources.
 */
class SubscriptionEventsUseCase(private val source: TrackerState) {
    /**
     * The cast is unchecked because of erasure, so a payload of another type fails only where an
     * observer reads the event's content.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(): LiveData<Event<SubscriptionEvent?>> = source.getEventsLiveData() as LiveData<Event<SubscriptionEvent?>>

    fun getSources(): List<LiveData<NetworkState>> = source.getStates()

    fun refresh() = source.restart()

    operator fun invoke(): List<LiveData<NetworkState>> = getSources()
}
