/*
 * Delegates loading to the repository, which receives the Config unchanged and supplies the
 * AppSettings. This class adds no defaults, caching or error handling of its own.
 */
package app.settings

import app.repository.AppSettingsRepository
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.settings.app.AppSettings

class SettingsLoaderImpl(private val appSettingsRepository: AppSettingsRepository) : SettingsLoader {

    override fun loadSettings(config: Config): AppSettings {
        return appSettingsRepository.loadSettings(config)
    }
}
