/*
 * Answers whether one permission is granted, or maps each of several permission names to its grant
 * state.
 */
package domain

interface PermissionCheck {
    fun isGranted(permission: String): Boolean
    fun checkPermissions(permissions: Array<out String>): HashMap<String, Boolean>
}
