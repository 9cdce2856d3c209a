/*
 * Forwards the config request and the offline flag straight to the supports repository and returns
 * its Single unchanged, so errors and threading are whatever that Single carries.
 */
package config

import app.network.supports.SupportsRepository
import io.reactivex.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import user.ConfigRequest

/**
 * The server config for the signed-in user, or the one built from the offline database when
 * offline is true.
 */
class GetConfigUseCase(private val repository: SupportsRepository) {
    operator fun invoke(request: ConfigRequest, offline: Boolean): Single<Config> =
        repository.fetchConfig(request, offline)
}
