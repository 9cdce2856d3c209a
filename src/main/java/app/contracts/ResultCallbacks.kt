package app.contracts

import app.main.DeleteResultHandler
import app.main.SignInResultHandler
import app.main.SignOutResultHandler

/**
 * Each outcome hands its listener its own handler type.
 */
interface ResultCallbacks {
    fun notifyUpdate(result: SignInResultHandler)

    fun notifyResult(permission: String, grantedPermissions: String, result: DeleteResultHandler)

    fun notifyFinished(result: SignOutResultHandler)
}
