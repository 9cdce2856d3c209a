package app.sessionevents

import app.auth.FirebaseSessionReporter

/** Ends the current recording session report. */
class SessionStatusSource(private val reporter: FirebaseSessionReporter) {
    operator fun invoke() = reporter.endSession()
}
