/*
 * Two callbacks: onStarted, and onStatusChanged, which only ever receives
 * SubscriptionStatus.Changed.
 */
package app.subscription

interface SubscriptionListener {
    fun onStatusChanged(subscriptionStatus: SubscriptionStatus.Changed)
    fun onStarted()
}
