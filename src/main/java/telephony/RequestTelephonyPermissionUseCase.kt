package telephony

import app.main.ModelUpdateHandler
import domain.PermissionRequest

/**
 * Asks for the phone-state permission; the handler refreshes the telephony permission state with
 * the result.
 */
class RequestTelephonyPermissionUseCase(private val permissionRequest: PermissionRequest) {
    operator fun invoke(callback: ModelUpdateHandler) = permissionRequest.requestPhoneState(callback)
}
