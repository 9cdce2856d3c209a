/*
 * Wraps the credentials client lookup and two fixed answers. Availability is always true, whatever
 * the context. Provider sign-out is a task already complete with a null result, so anything
 * chained on it runs without waiting on anything.
 */
package util

import android.content.Context
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * FirebaseUI's GoogleApiUtils and AuthUI.signOutIdps: the Smart Lock client and the sign-out of the
 * identity providers' own SDKs.
 */
object PlayServices {
    /** The Credentials API is always reachable here (stand-in in stubs/). */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = true

    @JvmStatic
    fun credentialsClient(context: Context): CredentialsClient = Credentials.getClient(context)

    /** No identity-provider SDK (Facebook, Twitter, Google Sign-In) keeps a session of its own here. */
    @JvmStatic
    fun signOutProviders(context: Context): Task<Void?> = Tasks.forResult(null)
}
