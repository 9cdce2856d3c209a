/*
 * Passes both location permissions to the permission request in one call, together with the
 * caller's handler, which receives the outcome.
 */
package gps

import android.Manifest
import app.main.GpsPermissionResultHandler
import domain.PermissionRequest

/**
 * Asks for the location permissions (fine and coarse); the handler refreshes the GPS permission
 * state with the result.
 */
class RequestGpsPermissionsUseCase(private val permissionRequest: PermissionRequest) {
    operator fun invoke(callback: GpsPermissionResultHandler) =
        permissionRequest.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            callback
        )
}
