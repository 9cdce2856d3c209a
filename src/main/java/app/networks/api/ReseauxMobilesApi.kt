package app.networks.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support

/**
 * The app's server, as Retrofit calls it. Paths are relative to the base URL ([ApiSettings.baseUrl]).
 */
interface ReseauxMobilesApi {

    /** Server status, the user's status and the server's parameters; user is the user's id, or null. */
    @GET("api/config")
    fun getServerInfos(@Query("user") user: String?): Single<Config>

    @GET("api/search")
    fun searchByQuery(@Query("q") query: String): Single<List<SearchResult>>

    /** Ids of the supports near a point; from is the map's zoom level. */
    @GET("api/supports/ids")
    fun fetchSupportIds(
        @Query("zoom") from: Int,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("filters") filtersSupports: FiltersSupports
    ): Single<List<Long>>

    /** The supports of the given ids, with their stations and antennas. */
    @POST("api/supports")
    fun saveSupports(@Body ids: List<Long>): Single<List<Support>>
}
