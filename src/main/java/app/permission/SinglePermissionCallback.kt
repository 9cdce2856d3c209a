/*
 * Passes a single grant result on to the wrapped telephony handler, and does nothing when that
 * handler is null.
 */
package app.permission

import app.main.TelephonyPermissionResultHandler

class SinglePermissionCallback(
    val callback: TelephonyPermissionResultHandler?
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        callback?.invoke(result)
    }
}
