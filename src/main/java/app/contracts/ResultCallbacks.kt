/*
 * Declares callbacks for account deletion, sign-in and sign-out, each reporting its outcome
 * through its own result handler.
 */
package app.contracts

import app.main.SignInResultHandler
import app.main.AccountDeleteResultHandler
import app.main.SignOutResultHandler

interface ResultCallbacks {
    fun deleteAccount(result: AccountDeleteResultHandler)

    fun signIn(permission: String, grantedPermissions: String, result: SignInResultHandler)

    fun signOut(result: SignOutResultHandler)
}
