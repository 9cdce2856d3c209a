/*
 * The flag is a var, so implementations both read and persist it.
 */
package app.settings

/**
 * Whether the monitor screen shows the sensitive data (app/prefs/SensitiveDataPrefs).
 */
interface MonitorSettingsRepository {
    var isSensitiveDataDisplay: Boolean
}
