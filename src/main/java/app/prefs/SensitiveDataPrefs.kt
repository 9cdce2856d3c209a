/*
 * Stores whether monitor screens show sensitive data, as a boolean in private shared preferences
 * (mode 0).
 */
package app.prefs

import android.content.Context
import app.settings.MonitorSettingsRepository

class SensitiveDataPrefs(
    private val context: Context
) : MonitorSettingsRepository {
    override var isSensitiveDataDisplay: Boolean
        get() = try {
            // Any failure while reading returns false, which is the same result as never having
            // stored a value.
            context.getSharedPreferences("MySharedPrefs", 0)
                .getBoolean("param_monitor_display_sensitive_data", false)
        } catch (e: Exception) {
            false
        }
        set(value) {
            // apply writes asynchronously and gives no success result.
            context.getSharedPreferences("MySharedPrefs", 0).edit()
                .putBoolean("param_monitor_display_sensitive_data", value).apply()
        }
}
