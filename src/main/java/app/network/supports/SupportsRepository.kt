package app.network.supports

import user.ConfigRequest
import app.results.SingleResult
import app.streams.ObservableFlow
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support

/**
 * Every payload type is nullable, and countSupportsInArea may return no flow, so callers must
 * handle null.
 */
interface SupportsRepository {

    fun fetchSupportIds(
        cache: Boolean,
        from: Int,
        latitude: Double,
        longitude: Double,
        filtersSupports: FiltersSupports
    ): SingleResult<List<Long>?>

    /**
     * The area is given as its minimum and maximum corners.
     */
    fun countSupportsInArea(
        minLatitude: Double,
        minLongitude: Double,
        maxLatitude: Double,
        maxLongitude: Double,
        filtersSupports: FiltersSupports
    ): ObservableFlow<Long>?

    fun fetchSupportByLocation(
        location: ConfigRequest,
        cache: Boolean
    ): SingleResult<Support?>

    fun fetchSupportByCode(
        code: String?,
        forceRefresh: Boolean
    ): SingleResult<Support?>

    fun saveSupports(supportsList: List<Support>): SingleResult<Any?>
}
