/*
 * Implements MarkerSaver by passing each marker straight to MarkerRepository.addCellMarker, with
 * no checks or transformation.
 */
package markers

import app.marker.MarkerRepository
import tool.android.module.data.domain.model.markers.CellMarker

class MarkerSaverImpl(
    private val repository: MarkerRepository
) : MarkerSaver {
    override suspend fun save(marker: CellMarker) {
        repository.addCellMarker(marker)
    }
}
