/*
 * Two singleton states, so a status is compared by identity or in a when.
 */
package model

/** Whether the recording service (and its database) is bound. */
sealed class DbStatus {
    object Connected : DbStatus()
    object Disconnected : DbStatus()
}
