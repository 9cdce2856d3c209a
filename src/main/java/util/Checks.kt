/*
 * Throws IllegalArgumentException with the message on null; otherwise returns the value, typed as
 * non-null.
 */
package util

/** FirebaseUI's Preconditions.checkNotNull: the value, or IllegalArgumentException with the message. */
object Checks {
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T {
        requireNotNull(value) { message }
        return value
    }
}
