package app.markers

import io.reactivex.Single
import tool.android.module.data.domain.model.markers.PathMarker

/**
 * Callers subscribe to the returned Single to receive the path markers of the last session.
 */
interface MarkerListSource {
    fun observeMarkers(): Single<List<PathMarker>>
}
