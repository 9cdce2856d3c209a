/*
 * LiveData that starts the SIM subscription monitor when it becomes active and stops it when
 * inactive, wrapping each monitor callback in an Event. It installs its listener before calling
 * start, so the Loaded event sent during start reaches it. The monitor holds a single listener, so
 * whichever wrapper activated last receives the callbacks.
 */
package subscription.sim

import androidx.lifecycle.LiveData
import event.Event
import subscription.SubscriptionEvent
import app.subscription.SubscriptionListener
import app.subscription.SubscriptionStatus

/**
 * Emits subscription events while observed.
 *
 * @param subscription Subscription monitor.
 */
class SubscriptionEventsLiveData(val subscription: SubscriptionMonitor) :
    LiveData<Event<SubscriptionEvent>>() {

    override fun onActive() {

        subscription.listener = object : SubscriptionListener {

            override fun onStatusChanged(subscriptionStatus: SubscriptionStatus.Changed) {
                value =
                    Event(SubscriptionEvent.StatusChanged(
                        subscriptionStatus
                    ))
            }

            override fun onStarted() {
                value =
                    Event(
                        SubscriptionEvent.Loaded
                    )
            }
        }

        subscription.start()
    }

    override fun onInactive() {
        subscription.stop()
    }


}
