/*
 * Returns the Single from MarkerRepository unchanged; reading, ordering and threading of the
 * stored markers are left to the repository.
 */
package signalstrengthusecase

import app.marker.MarkerRepository
import io.reactivex.Single
import tool.android.module.data.domain.model.markers.SignalStrengthMarker

/**
 * All signal-strength markers of the last recording session, for the map.
 */
class AllSignalStrengthMarkersUseCase(
    private val repository: MarkerRepository
) {
    fun execute(): Single<List<SignalStrengthMarker>> = repository.getSignalStrengthMarkers()
}
