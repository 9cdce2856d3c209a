/*
 * Only the CANCELED status of an ApiException is swallowed, by returning null; other status codes
 * reach task.result. For a failed task that call throws, failing the chained task, and for a
 * successful Task<Void> it gives null.
 */
package task

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * FirebaseUI's continuation on CredentialsClient.disableAutoSignIn: a cancelled request is not an
 * error, any other failure is rethrown.
 */
class DisableAutoSignInContinuation : Continuation<Void, Void?> {
    override fun then(task: Task<Void>): Void? {
        val e = task.exception
        if (e is ApiException && e.statusCode == CommonStatusCodes.CANCELED) {
            return null
        }
        return task.result
    }
}
