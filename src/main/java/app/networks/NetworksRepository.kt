/*
 * Implements SupportsRepository over two sources: the remote ReseauxMobilesApi and the local
 * ReseauxMobilesDb. Only fetchConfig chooses its source from the offline flag. Offline, it reads
 * server infos from the database; online, it asks the API. fetchSupportsInArea always queries the
 * database. The search, id and support-by-id methods always call the API, and in the search and id
 * methods both flag branches make the same call. Database reads are wrapped with Single.create, so
 * they run on each subscription rather than when the method is called.
 */
package app.networks

import app.common.ServerInfosSource
import user.ConfigRequest
import app.log.Logger
import app.network.supports.SupportsRepository
import app.networks.api.ReseauxMobilesApi
import app.supports.map.SupportsQuery
import io.reactivex.Single
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support
import tool.android.module.data.domain.model.ui.ItemSupport

class NetworksRepository constructor(
    private val api : ReseauxMobilesApi,
    private val db : ReseauxMobilesDb,
) : SupportsRepository {

    /**
     * Returns the RxJava 3 Single straight from the API, while every other method here returns the
     * io.reactivex Single type.
     */
    override fun fetchSupportsByIds(supports: List<Long>) : io.reactivex.rxjava3.core.Single<List<Support>> = api.fetchSupportsByIds(supports)

    override fun fetchSupportByCode(
        query: String,
        offline: Boolean
    ): Single<List<SearchResult>> = when(offline) {
        true -> api.searchByQuery(query)
        false -> api.searchByQuery(query)
    }

    override fun fetchConfig(
        userStatus: ConfigRequest,
        offline: Boolean
    ): Single<Config> = when(offline) {
        // The database query is the subscribe logic of ServerInfosSource, so the log line is
        // written when the Single is built, not when data is read.
        true -> {
            Logger.logger.info("ReseauxMobilesDb getServerInfos")
            Single.create(ServerInfosSource(db))
        }
        // Online, the server infos are requested for the id carried by the given ConfigRequest.
        false -> api.getServerInfos(userStatus.id)
    }

    override fun fetchSupportsInArea(
        southLatitude: Double,
        westLongitude: Double,
        northLatitude: Double,
        eastLongitude: Double,
        filtersSupports: FiltersSupports
    ): Single<ArrayList<ItemSupport>> = Single.create(SupportsQuery(
        filtersSupports,
        westLongitude,
        eastLongitude,
        southLatitude,
        northLatitude,
        db
    ))

    override fun fetchSupportIds(
        offline: Boolean,
        zoom: Int,
        latitude: Double,
        longitude: Double,
        filtersSupports: FiltersSupports
    ): Single<List<Long>> = when(offline) {
        true  -> api.fetchSupportIds(zoom, latitude, longitude, filtersSupports)
        false -> api.fetchSupportIds(zoom, latitude, longitude, filtersSupports)
    }
}
