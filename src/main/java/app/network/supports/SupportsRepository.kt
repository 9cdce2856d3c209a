package app.network.supports

import user.ConfigRequest
import io.reactivex.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support
import tool.android.module.data.domain.model.ui.ItemSupport

/**
 * The supports, server config and search, from the server or the offline database
 * (app/networks/NetworksRepository).
 */
interface SupportsRepository {

    fun fetchSupportById(
        isApiCall: Boolean,
        id_support: Int,
        latitude: Double,
        longitude: Double,
        filtersSupports: FiltersSupports
    ): Single<List<Long>>

    fun countSupportsInArea(
        southLatitude: Double,
        westLongitude: Double,
        northLatitude: Double,
        eastLongitude: Double,
        filtersSupports: FiltersSupports
    ): Single<ArrayList<ItemSupport>>

    fun fetchSupportByLocation(
        userStatus: ConfigRequest,
        isApiCall: Boolean
    ): Single<Config>

    fun fetchSupportByCode(
        query: String,
        isApiCall: Boolean
    ): Single<List<SearchResult>>

    fun saveSupports(supports: List<Long>): io.reactivex.rxjava3.core.Single<List<Support>>
}
