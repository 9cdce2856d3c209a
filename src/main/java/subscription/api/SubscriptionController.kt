/*
 * Contract for a component that can be started, stopped and queried for its Status.
 */
package subscription.api

import app.status.Status

interface SubscriptionController {

    fun start()

    fun stop()

    fun getStatus(): Status
}
