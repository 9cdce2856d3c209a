package supportsusecase

import app.networks.NetworksRepository
import io.reactivex.rxjava3.core.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult

/**
 * Supports, towns and areas matching a query.
 */
class SearchResultsUseCase(private val repository: NetworksRepository) {

    fun execute(query: String, offline: Boolean): Single<List<SearchResult>> =
        repository.fetchSupportByCode(query, offline)
}
