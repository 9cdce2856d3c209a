/*
 * Saves each marker by passing it straight to the repository, unchanged.
 */
package app.markers

import app.marker.MarkerRepository
import tool.android.module.data.domain.model.markers.PathMarker

class MarkerSaverImpl(
    private val repository: MarkerRepository,
) : MarkerSaver {
    override suspend fun saveMarker(marker: PathMarker) {
        // Any exception from the repository reaches the caller.
        repository.addPathMarker(marker)
    }
}
