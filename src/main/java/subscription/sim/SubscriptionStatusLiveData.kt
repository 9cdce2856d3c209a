/*
 * LiveData that starts the subscription monitor while observed and publishes each Changed status
 * it reports. It takes over the monitor's single listener slot, and because its onStarted is
 * empty, nothing is emitted until a change arrives.
 */
package subscription.sim

import androidx.lifecycle.LiveData
import app.subscription.SubscriptionListener
import app.subscription.SubscriptionStatus

/**
 * Emits subscription status changes while observed.
 *
 * @param subscription Subscription monitor.
 */
class SubscriptionStatusLiveData(val subscription: SubscriptionMonitor) :
    LiveData<SubscriptionStatus>() {

    override fun onActive() {

        subscription.listener = object : SubscriptionListener {

            override fun onStatusChanged(subscriptionStatus: SubscriptionStatus.Changed) {
                value = subscriptionStatus
            }

            override fun onStarted() {
            }
        }

        subscription.start()
    }

    override fun onInactive() {
        subscription.stop()
    }


}
