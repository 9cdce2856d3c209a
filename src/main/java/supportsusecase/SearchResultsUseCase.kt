/*
 * Hands the raw query and the offline flag to SupportsRepository.fetchSupportByCode, which decides
 * how matching works; nothing is added to the Single.
 */
package supportsusecase

import app.network.supports.SupportsRepository
import io.reactivex.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult

/**
 * The places and supports whose name or code matches the query.
 */
class SearchResultsUseCase(private val repository: SupportsRepository) {
    fun execute(query: String, offline: Boolean): Single<List<SearchResult>> =
        repository.fetchSupportByCode(query, offline)
}
