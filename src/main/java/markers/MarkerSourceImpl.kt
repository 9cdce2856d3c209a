/*
 * Implements MarkerSource by returning MarkerRepository.getCellMarkers unchanged, adding no
 * caching, mapping or scheduler of its own.
 */
package markers

import app.marker.MarkerRepository
import io.reactivex.Single
import tool.android.module.data.domain.model.markers.CellMarker

class MarkerSourceImpl(
    private val repository: MarkerRepository
) : MarkerSource {
    override fun observeMarkers(): Single<List<CellMarker>> {
        return repository.getCellMarkers()
    }
}
