/*
 * Forwards the callback to PermissionRequest.requestPhoneState; this class neither checks the
 * current grant first nor handles the answer itself.
 */
package telephony

import app.main.TelephonyPermissionResultHandler
import domain.PermissionRequest

/**
 * Asks for the phone-state permission; the handler refreshes the telephony permission state with
 * the result.
 */
class RequestTelephonyPermissionUseCase(private val permissionRequest: PermissionRequest) {
    operator fun invoke(callback: TelephonyPermissionResultHandler) = permissionRequest.requestPhoneState(callback)
}
