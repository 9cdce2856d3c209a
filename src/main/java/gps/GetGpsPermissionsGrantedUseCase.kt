/*
 * Checks fine location first and checks coarse only when fine is not granted, returning true as
 * soon as either is granted.
 */
package gps

import android.Manifest
import domain.PermissionCheck

/**
 * True when fine or coarse location is granted; either one is enough for the location tracker.
 */
class GetGpsPermissionsGrantedUseCase(private val permissionCheck: PermissionCheck) {
    operator fun invoke(): Boolean =
        permissionCheck.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            permissionCheck.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}
