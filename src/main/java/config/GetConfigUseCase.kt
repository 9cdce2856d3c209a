package config

import app.networks.NetworksRepository
import io.reactivex.rxjava3.core.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import user.ConfigRequest

/**
 * The config for a user: from the server, or from the offline database when offline.
 */
class GetConfigUseCase(private val repository: NetworksRepository) {

    operator fun invoke(request: ConfigRequest, offline: Boolean): Single<Config> =
        repository.fetchSupportByLocation(request, offline)
}
