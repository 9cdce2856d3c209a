/*
 * Passes the box's corners (minimum latitude and longitude, then maximum) and the filter to
 * SupportsRepository.fetchSupportsInArea in the order it receives them. The resulting Single of
 * ItemSupport list is returned unchanged.
 */
package supportsusecase

import app.network.supports.SupportsRepository
import io.reactivex.Single
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.ui.ItemSupport

/**
 * The supports of the offline database inside a box, grouped by position; fails with "Trop de
 * résultats" when the box holds too many.
 */
class OfflineSupportsListUseCase(private val repository: SupportsRepository) {
    fun execute(
        latitudeMin: Double,
        longitudeMin: Double,
        latitudeMax: Double,
        longitudeMax: Double,
        filtersSupports: FiltersSupports
    ): Single<ArrayList<ItemSupport>> =
        repository.fetchSupportsInArea(latitudeMin, longitudeMin, latitudeMax, longitudeMax, filtersSupports)
}
