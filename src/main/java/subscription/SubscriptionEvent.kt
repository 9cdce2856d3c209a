/*
 * These are the outcomes a subscriber to SIM-subscription changes switches on. Only StatusChanged
 * carries data; Loaded and Error are singletons compared by identity.
 */
package subscription

import app.subscription.SubscriptionStatus

/**
 * Loaded once the per-SIM sources are built; StatusChanged when the active subscriptions change.
 */
sealed class SubscriptionEvent {
    class StatusChanged(val status: SubscriptionStatus.Changed) : SubscriptionEvent()
    object Loaded : SubscriptionEvent()
    object Error : SubscriptionEvent()
}
