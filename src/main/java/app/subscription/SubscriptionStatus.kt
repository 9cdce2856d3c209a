/*
 * Sealed with the single Changed object, so a when needs no else.
 */
package app.subscription

sealed class SubscriptionStatus {
    /** The list of active subscriptions changed. */
    object Changed : SubscriptionStatus()
}
