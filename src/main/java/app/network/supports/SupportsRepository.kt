/*
 * Declares the data source for supports, server configuration and code search, each returned as a
 * single asynchronous result. Most methods take an offline flag choosing where data comes from.
 * The area query takes a south/west/north/east bounding box plus filters, and the id lookup takes
 * zoom and a centre point.
 */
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

    fun fetchSupportIds(
        offline: Boolean,
        zoom: Int,
        latitude: Double,
        longitude: Double,
        filtersSupports: FiltersSupports
    ): Single<List<Long>>

    fun fetchSupportsInArea(
        southLatitude: Double,
        westLongitude: Double,
        northLatitude: Double,
        eastLongitude: Double,
        filtersSupports: FiltersSupports
    ): Single<ArrayList<ItemSupport>>

    fun fetchConfig(
        userStatus: ConfigRequest,
        offline: Boolean
    ): Single<Config>

    fun fetchSupportByCode(
        query: String,
        offline: Boolean
    ): Single<List<SearchResult>>

    /**
     * This method returns an RxJava 3 Single, while the others use RxJava 2, so callers cannot
     * chain them directly without converting.
     */
    fun fetchSupportsByIds(supports: List<Long>): io.reactivex.rxjava3.core.Single<List<Support>>
}
