package app.markers

import kotlinx.coroutines.flow.Flow
import rh.MarkerRepository
import tool.android.module.data.domain.model.markers.PathMarker

class MarkerListSourceImpl(
    private val repository: MarkerRepository,
) : MarkerListSource {
    /**
     * Returns the repository's Flow as is, without mapping, caching or filtering.
     */
    override fun observeMarkers(): Flow<List<PathMarker>> {
        return repository.observeMarkers()
    }
}
