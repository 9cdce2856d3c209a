package app.sessionevents

import app.auth.FirebaseSessionReporter
import tool.android.module.data.domain.model.firebase.FirebaseDataSession

/** Starts a recording session report. */
class SessionEventsSource(private val reporter: FirebaseSessionReporter) {
    operator fun invoke(session: FirebaseDataSession) = reporter.startSession(session)
}
