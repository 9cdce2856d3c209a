package app.markers

import kotlinx.coroutines.flow.Flow
import tool.android.module.data.domain.model.markers.PathMarker

/**
 * Callers collect the returned Flow to receive lists of markers.
 */
interface MarkerListSource {
    fun observeMarkers(): Flow<List<PathMarker>>
}
