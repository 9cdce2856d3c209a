/*
 * Persists a whole AppSettings object, and as a fun interface it accepts a lambda.
 */
package app.settings

import tool.android.module.data.domain.model.settings.app.AppSettings

fun interface SettingsSaver {
    fun saveSettings(settings: AppSettings)
}
