/*
 * A single call that returns nothing, so progress or outcome is not reported through it.
 */
package dbupdate

/**
 * Starts the download and import of the offline database.
 */
interface UpdateDbUseCase {
    fun update()
}
