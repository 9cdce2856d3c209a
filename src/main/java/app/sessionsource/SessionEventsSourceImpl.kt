package app.sessionsource

import app.auth.FirebaseSessionReporter

/** Adds one recorded item to the current session report. */
class SessionEventsSourceImpl(private val reporter: FirebaseSessionReporter) {
    operator fun invoke(data: Any) = reporter.addData(data)
}
