/*
 * Answers permission queries against the given context. checkPermissions calls isGranted once per
 * name, so duplicate names collapse into a single map key.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import domain.PermissionCheck

class PermissionChecker(
    val context: Context
) : PermissionCheck {
    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    override fun checkPermissions(permissions: Array<out String>): HashMap<String, Boolean> {
        val map = HashMap<String, Boolean>()
        // An empty array yields an empty map.
        permissions.forEach { map[it] = isGranted(it) }
        return map
    }
}
