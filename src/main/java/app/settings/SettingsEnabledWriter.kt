/*
 * Writes one on/off setting, and invoke lets callers pass the value as writer(true).
 */
package app.settings

fun interface SettingsEnabledWriter {
    fun setEnabled(enabled: Boolean)

    operator fun invoke(enabled: Boolean) = setEnabled(enabled)
}
