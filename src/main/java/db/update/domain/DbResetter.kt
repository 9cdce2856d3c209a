/*
 * A single call with no arguments and no result to check.
 */
package db.update.domain

/**
 * Cancels a running download of the offline database.
 */
interface DbResetter {
    fun reset()
}
