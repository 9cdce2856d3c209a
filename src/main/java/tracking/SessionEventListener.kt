/*
 * Callbacks for a recording session (its start with the session, data of any type, its end) and
 * for account changes, where only a removal carries the user's id.
 */
package tracking

import tool.android.module.data.domain.model.firebase.FirebaseDataSession

/** Receives the recording sessions, their data and the account changes (app/auth/FirebaseSessionReporter). */
interface SessionEventListener {
    fun startSession(session: FirebaseDataSession)
    fun userSignedIn()
    fun userRemoved(userId: String)
    fun userSignedOut()
    fun addData(data: Any)
    fun endSession()
}
