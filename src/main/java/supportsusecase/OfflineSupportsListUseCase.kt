package supportsusecase

import app.networks.NetworksRepository
import io.reactivex.rxjava3.core.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.ui.ItemSupport

/**
 * The supports of the offline database inside an area, grouped for the map.
 */
class OfflineSupportsListUseCase(private val repository: NetworksRepository) {

    fun execute(
        latitudeMin: Double,
        longitudeMin: Double,
        latitudeMax: Double,
        longitudeMax: Double,
        filtersSupports: FiltersSupports
    ): Single<ArrayList<ItemSupport>> =
        repository.countSupportsInArea(latitudeMin, longitudeMin, latitudeMax, longitudeMax, filtersSupports)
}
