/*
 * Receives longitude before latitude but calls fetchSupportIds with latitude first, so the swap
 * happens here. A caller passing (lat, lon) positionally would send them reversed.
 */
package supportsusecase

import app.network.supports.SupportsRepository
import io.reactivex.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports

/**
 * The ids of the supports at a point of the map (the caller gives longitude before latitude).
 */
class SupportsIdsByCoordinatesUseCase(private val repository: SupportsRepository) {
    fun execute(
        offline: Boolean,
        zoom: Int,
        longitude: Double,
        latitude: Double,
        filtersSupports: FiltersSupports
    ): Single<List<Long>> = repository.fetchSupportIds(offline, zoom, latitude, longitude, filtersSupports)
}
