/*
 * Calling the instance with no arguments forwards to the reporter's endSession.
 */
package app.sessionevents

import tracking.SessionEventListener

/** Ends the current recording session report. */
class SessionStatusSource(private val reporter: SessionEventListener) {
    operator fun invoke() = reporter.endSession()
}
