/*
 * Takes each new Config, publishes it to configTrigger, and then stores it as the offline or the
 * server config depending on offlineMode. After that it calls fetchConfig with the opposite flag,
 * but only if the other slot is still null.
 */
package presentation.handlers

import user.ConfigRequest
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.reseauxmobiles.presentation.SharedViewModel

class ConfigUpdateHandler(
    private val viewModel: SharedViewModel,
    private val configRequest: ConfigRequest
    ) : (Config) -> Unit {
    override fun invoke(it: Config) {
        viewModel.configTrigger.value = it
        // A null offlineMode falls to else, so the config reaches configTrigger only and no fetch
        // starts.
        when(viewModel.offlineMode.value) {
            true -> {
                viewModel.offlineServerConfig.value = it
                if (viewModel.serverConfig.value == null) {
                    viewModel.fetchConfig(configRequest, false)
                }
            }
            false -> {
                viewModel.serverConfig.value = it
                if (viewModel.offlineServerConfig.value == null) {
                    viewModel.fetchConfig(configRequest, true)
                }
            }
            else -> {}
        }
    }
}
