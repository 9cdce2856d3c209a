/*
 * Delegates sign-out to the wrapped ResultCallbacks, which reports back through the given handler.
 */
package account

import app.contracts.ResultCallbacks
import app.main.SignOutResultHandler

/** Signs the user out; the result reaches the callback. */
class SignOutUseCase(private val authentication: ResultCallbacks) {
    operator fun invoke(callback: SignOutResultHandler) = authentication.signOut(callback)
}
