/*
 * Retrofit turns each method into a GET on the base URL plus the given path and appends every
 * @Query argument as a parameter. Each Single emits once with the decoded body.
 */
package app.networks.api

import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app server's REST calls (Retrofit, built in app/di). Dates travel as milliseconds, filters as
 * their JSON (FiltersConverterFactory). The supports-by-ids call answers the RxJava 3 Single its
 * only caller (SupportFragmentViewModel) subscribes to.
 */
interface ReseauxMobilesApi {
    /**
     * uid may be null, and Retrofit leaves out a query parameter whose value is null.
     */
    @GET("config")
    fun getServerInfos(@Query("uid") uid: String?): Single<Config>

    @GET("search")
    fun searchByQuery(@Query("query") query: String): Single<List<SearchResult>>

    @GET("supports/ids")
    fun fetchSupportIds(
        @Query("from") from: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("filters") filtersSupports: FiltersSupports
    ): Single<List<Long>>

    @GET("supports")
    fun fetchSupportsByIds(@Query("ids") ids: List<Long>): io.reactivex.rxjava3.core.Single<List<Support>>
}
