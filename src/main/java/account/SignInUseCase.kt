package account

import app.contracts.ResultCallbacks
import app.main.DeleteResultHandler

/** Opens the sign-in screen; the result reaches the callback (app/main/DeleteResultHandler). */
class SignInUseCase(private val authentication: ResultCallbacks) {
    operator fun invoke(termsOfServiceUrl: String, privacyPolicyUrl: String, callback: DeleteResultHandler) =
        authentication.notifyResult(termsOfServiceUrl, privacyPolicyUrl, callback)
}
