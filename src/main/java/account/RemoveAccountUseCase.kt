package account

import app.contracts.ResultCallbacks
import app.main.SignInResultHandler

/** Deletes the signed-in account; the result reaches the callback (app/main/SignInResultHandler). */
class RemoveAccountUseCase(private val authentication: ResultCallbacks) {
    operator fun invoke(callback: SignInResultHandler) = authentication.notifyUpdate(callback)
}
