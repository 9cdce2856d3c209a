/*
 * Writes session, user, signal-strength and cell records to a Firebase Realtime Database
 * reference, acting as a SessionEventListener. startSession keeps the given session object and
 * writes it under a locally generated key. addData routes each record by its runtime type to a
 * child node, stamping signal and cell records with the current sessionId and counting them on the
 * shared session. endSession sets the stop time, turns unset counters into 0 and rewrites the same
 * record. Signal and cell records written before startSession carry whatever sessionId the
 * default-constructed session holds.
 */
package app.auth

import app.log.Logger

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Date

import tool.android.module.data.domain.model.firebase.FirebaseDataCell
import tool.android.module.data.domain.model.firebase.FirebaseDataSession
import tool.android.module.data.domain.model.firebase.FirebaseDataSignalStrength
import tool.android.module.data.domain.model.firebase.FirebaseDataUser

import tracking.SessionEventListener

class FirebaseSessionReporter : SessionEventListener {

    companion object {
        const val FIREBASE_DATABASE_URL = "https://app-database.example"
        const val FIREBASE_SQL_TABLE = "root/API-V2/datas"
    }

    /**
     * Shared by startSession, addData and endSession; startSession replaces it, and its counters
     * grow as signal and cell records are written.
     */
    var session = FirebaseDataSession()

    /**
     * Every write in this class goes below this one reference, with sessions, users, signals and
     * cells as its children.
     */
    var database: DatabaseReference =
        FirebaseDatabase.getInstance(FIREBASE_DATABASE_URL).getReference(FIREBASE_SQL_TABLE)

    override fun startSession(session: FirebaseDataSession) {
        this.session = session
        val user = FirebaseAuth.getInstance().currentUser
        // Written onto the passed object, which is the same instance as this.session after the
        // line above.
        session.userId = user?.uid ?: "unknown"
        // The key is generated locally; addData stores the session under it, not
        // under a different new key.
        this.session.sessionId = database.child("sessions").push().key ?: ""
        this.session.dateStarted = Date().time
        // Cleared to null so counting restarts, e.g. the first signal record takes nbSignals from
        // null to 0 + 1 = 1.
        this.session.nbSignals = null
        this.session.nbCells = null
        addData(this.session)
    }

    override fun userSignedIn() {
        Logger.d("####7 userSignedIn 0")
        // Asynchronous: the user record is written later, inside the listener, and only if the
        // token fetch succeeds and gives a non-null token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task: Task<String> ->
                if (!task.isSuccessful) {
                    Logger.d("Fetching FCM registration token failed ${task.exception}")
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                token?.let {
                    val firebaseDataUser = FirebaseDataUser(
                        userId = FirebaseAuth.getInstance().currentUser?.uid ?: "",
                        token = token,
                        dateCreation = Date().time
                    )
                    addData(firebaseDataUser)
                }
            }
        )
    }

    override fun userRemoved(userId: String) {
        Logger.d("####7 userRemoved $userId")
        // A record with only the id and a creation time, pushed as a new users entry rather than
        // replacing an earlier one.
        val firebaseDataUser = FirebaseDataUser(userId, null, null, null, Date().time, null, null)
        addData(firebaseDataUser)
    }

    override fun userSignedOut() {
        Logger.d("####7 userSignedOut")
    }

    override fun addData(data: Any) {
        Logger.d("####7 addFirebaseData: $data")
        try {
            when (data) {
                is FirebaseDataSession -> {
                    // under its sessionId, so that endSession updates the record startSession wrote
                    val sessionId = data.sessionId
                    // A null or empty id falls back to a freshly pushed key.
                    if (!sessionId.isNullOrEmpty()) database.child("sessions").child(sessionId).setValue(data)
                    else
                        database.child("sessions").push().setValue(data)
                }
                is FirebaseDataUser -> {
                    // Each user event adds a new entry, so repeated sign-ins for one user produce
                    // several records.
                    database.child("users").push().setValue(data)
                }
                is FirebaseDataSignalStrength -> {
                    data.sessionId = session.sessionId
                    database.child("signals").push().setValue(data)
                    // The count changes only in memory; it reaches the database when endSession
                    // writes the session again, e.g. three signal records take nbSignals from null
                    // to 3.
                    session.nbSignals = (session.nbSignals?.toLong() ?: 0) + 1
                }
                is FirebaseDataCell -> {
                    data.sessionId = session.sessionId
                    database.child("cells").push().setValue(data)
                    // Same counting as for signals, kept in nbCells.
                    session.nbCells = (session.nbCells?.toLong() ?: 0) + 1
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while starting a write is printed and swallowed, so callers
            // never see it; the outcome of the asynchronous write itself is not checked here.
            e.printStackTrace()
        }
    }

    /**
     * This writes the stop time over the record that startSession stored.
     * Counters never touched are written as 0.
     */
    override fun endSession() {
        session.dateStopped = Date().time
        session.nbSignals = session.nbSignals ?: 0
        session.nbCells = session.nbCells ?: 0
        addData(session)
    }

}
