/*
 * As a fun interface it can be written as a lambda, and invoke lets callers write resetter().
 */
package app.settings

/**
 * Puts the "data collected from" filter back to its default.
 */
fun interface SettingsResetter {
    fun reset()

    operator fun invoke() = reset()
}
