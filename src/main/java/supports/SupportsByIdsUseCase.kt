package supports

import app.networks.NetworksRepository
import io.reactivex.rxjava3.core.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support

/**
 * The supports of the given ids, with their stations and antennas, from the server.
 */
class SupportsByIdsUseCase(private val repository: NetworksRepository) {

    fun execute(ids: List<Long>): Single<List<Support>> = repository.saveSupports(ids)
}
