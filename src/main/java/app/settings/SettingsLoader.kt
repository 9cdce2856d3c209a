/*
 * Builds AppSettings from a Config. As a fun interface it accepts a lambda, and invoke makes
 * loader(config) work.
 */
package app.settings

import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.settings.app.AppSettings

fun interface SettingsLoader {
    fun loadSettings(config: Config): AppSettings

    operator fun invoke(config: Config): AppSettings = loadSettings(config)
}
