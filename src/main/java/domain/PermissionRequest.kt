/*
 * Declares two requests, one for any set of permissions and one for phone state alone, each
 * reporting back through its own handler type.
 */
package domain

import app.main.GpsPermissionResultHandler
import app.main.TelephonyPermissionResultHandler

/**
 * Asks the user for permissions (app/permission/PermissionRequester); each result goes to the
 * handler, which refreshes the shared permission state.
 */
interface PermissionRequest {
    fun requestPermissions(permissions: Array<out String>, callback: GpsPermissionResultHandler)

    fun requestPhoneState(callback: TelephonyPermissionResultHandler)
}
