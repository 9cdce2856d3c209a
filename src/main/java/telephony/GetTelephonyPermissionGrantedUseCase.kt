/*
 * Checks this one permission through PermissionCheck each time it is invoked; nothing is cached
 * here, and no other telephony permission is consulted.
 */
package telephony

import android.Manifest
import domain.PermissionCheck

/**
 * True when READ_PHONE_STATE is granted; without it the telephony monitor registers nothing.
 */
class GetTelephonyPermissionGrantedUseCase(private val permissionCheck: PermissionCheck) {
    operator fun invoke(): Boolean = permissionCheck.isGranted(Manifest.permission.READ_PHONE_STATE)
}
