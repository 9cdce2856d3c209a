/*
 * Forwards an account deletion request to the ResultCallbacks it is built with, passing the
 * caller's handler straight through.
 */
package account

import app.contracts.ResultCallbacks
import app.main.AccountDeleteResultHandler

/** Deletes the signed-in account; the result reaches the callback (app/main/AccountDeleteResultHandler). */
class RemoveAccountUseCase(private val authentication: ResultCallbacks) {
    operator fun invoke(callback: AccountDeleteResultHandler) = authentication.deleteAccount(callback)
}
