package domain

import app.main.ModelRefreshHandler
import app.main.ModelUpdateHandler

/**
 * Asks the user for permissions (app/permission/PermissionRequester); each result goes to the
 * handler, which refreshes the shared permission state.
 */
interface PermissionRequest {
    fun requestPermissions(permissions: Array<out String>, callback: ModelRefreshHandler)

    fun requestPhoneState(callback: ModelUpdateHandler)
}
