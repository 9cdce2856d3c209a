/*
 * Accepts any object and hands it unchanged to the reporter's addData.
 */
package app.sessionsource

import tracking.SessionEventListener

/** Adds one recorded item to the current session report. */
class SessionEventsSourceImpl(private val reporter: SessionEventListener) {
    operator fun invoke(data: Any) = reporter.addData(data)
}
