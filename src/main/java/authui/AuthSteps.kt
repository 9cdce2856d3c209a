/*
 * Three Task continuations that a caller chains to delete stored credentials, delete the Firebase
 * user, or finish a sign-out locally. Each step reads the previous task's result first, so an
 * earlier failure is rethrown as this step's failure and the step's own work is skipped.
 */
package authui

import android.content.Context
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import util.PlayServices

/**
 * The steps of FirebaseUI's account deletion and sign-out (AuthUI.delete / AuthUI.signOut), as
 * AuthenticationManager chains them.
 */
class RemoveCredentialsStep(
    private val context: Context,
    private val credentials: List<Credential>
) : Continuation<Void?, Task<Void?>> {

    /** Deletes every stored Smart Lock credential of the user; a cancelled delete is not an error. */
    override fun then(task: Task<Void?>): Task<Void?> {
        // Reading the result throws if the previous step failed, so no credential is deleted after
        // a failed step.
        task.result
        val client = PlayServices.credentialsClient(context)
        val deletes = credentials.map { credential ->
            client.delete(credential).continueWith { t ->
                val e = t.exception
                // Only a cancelled delete is swallowed; any other error is rethrown and fails that
                // delete's task.
                if (e != null && !(e is ApiException && e.statusCode == CommonStatusCodes.CANCELED)) throw e
                null
            }
        }
        // The deletes run side by side. Reading the combined result fails the step if any delete
        // failed, and an empty credential list succeeds at once.
        return Tasks.whenAll(deletes).continueWith { t -> t.result; null }
    }
}

/** Deletes the Firebase user once the earlier steps are done. */
class RemoveUserStep(private val user: FirebaseUser) : Continuation<Void?, Task<Void?>> {
    override fun then(task: Task<Void?>): Task<Void?> {
        task.result
        return user.delete().continueWith { t -> t.result; null }
    }
}

/** Signs out of Firebase; runs whatever became of the IdP sign-out and the auto sign-in disable. */
class SignOutStep(private val authUi: AuthUI) : Continuation<Void?, Void?> {
    /**
     * Returns a plain value, not a Task, so it is attached with continueWith rather than
     * continueWithTask.
     */
    override fun then(task: Task<Void?>): Void? {
        task.result
        authUi.auth.signOut()
        return null
    }
}
