/*
 * Forwards the id list unchanged to SupportsRepository.fetchSupportsByIds and returns its Single,
 * adding no threading, caching or error handling.
 */
package supports

import app.network.supports.SupportsRepository
import io.reactivex.rxjava3.core.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support

/**
 * The details of the supports with the given ids.
 */
class SupportsByIdsUseCase(private val repository: SupportsRepository) {
    fun execute(ids: List<Long>): Single<List<Support>> = repository.fetchSupportsByIds(ids)
}
