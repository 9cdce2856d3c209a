/*
 * Starts sign-in by handing the terms URL, the privacy URL and the result handler, unchanged and
 * in that order, to the wrapped ResultCallbacks.
 */
package account

import app.contracts.ResultCallbacks
import app.main.SignInResultHandler

/** Opens the sign-in screen; the result reaches the callback (app/main/SignInResultHandler). */
class SignInUseCase(private val authentication: ResultCallbacks) {
    operator fun invoke(termsOfServiceUrl: String, privacyPolicyUrl: String, callback: SignInResultHandler) =
        authentication.signIn(termsOfServiceUrl, privacyPolicyUrl, callback)
}
