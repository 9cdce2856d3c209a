package app.status

/**
 * The status a SubscriptionController reports: the subscriptions' status.
 */
typealias Status = app.subscription.SubscriptionStatus
