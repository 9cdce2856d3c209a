/*
 * Reads one on/off setting, and invoke lets callers write reader() instead of isEnabled().
 */
package app.settings

fun interface SettingsEnabledReader {
    fun isEnabled(): Boolean

    operator fun invoke(): Boolean = isEnabled()
}
