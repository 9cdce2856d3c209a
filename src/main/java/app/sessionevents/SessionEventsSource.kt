/*
 * invoke returns whatever startSession returns, so callers write source(session) to begin a
 * report.
 */
package app.sessionevents

import tracking.SessionEventListener
import tool.android.module.data.domain.model.firebase.FirebaseDataSession

/** Starts a recording session report. */
class SessionEventsSource(private val reporter: SessionEventListener) {
    operator fun invoke(session: FirebaseDataSession) = reporter.startSession(session)
}
