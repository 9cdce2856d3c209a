/*
 * Passes a permission-to-grant map result on to the wrapped GPS handler, and silently drops it
 * when that handler is null.
 */
package app.permission

import app.main.GpsPermissionResultHandler

class MultiplePermissionsCallback(
    val callback: GpsPermissionResultHandler?
) : (Result<Map<String, Boolean>>) -> Unit {
    override fun invoke(result: Result<Map<String, Boolean>>) {
        callback?.invoke(result)
    }
}
