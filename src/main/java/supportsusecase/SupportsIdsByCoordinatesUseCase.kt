package supportsusecase

import app.networks.NetworksRepository
import io.reactivex.rxjava3.core.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports

/**
 * Ids of the supports near a point of the map, at the map's zoom, that pass the filters.
 */
class SupportsIdsByCoordinatesUseCase(private val repository: NetworksRepository) {

    fun execute(
        offline: Boolean,
        zoom: Int,
        longitude: Double,
        latitude: Double,
        filtersSupports: FiltersSupports
    ): Single<List<Long>> = repository.fetchSupportById(offline, zoom, latitude, longitude, filtersSupports)
}
