package app.markers

import app.marker.MarkerRepository
import io.reactivex.Single
import tool.android.module.data.domain.model.markers.PathMarker

class MarkerListSourceImpl(
    private val repository: MarkerRepository,
) : MarkerListSource {
    /**
     * Returns the repository's Single as is, without mapping, caching or filtering.
     */
    override fun observeMarkers(): Single<List<PathMarker>> {
        return repository.getPathMarkers()
    }
}
