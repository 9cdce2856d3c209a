/*
 * Returns the repository's signal-strength delete Single unchanged, adding no scheduler or error
 * handling.
 */
package app.markerinfo

import app.marker.MarkerRepository
import io.reactivex.Single

/**
 * Deletes every signal-strength marker; the Single answers true when at least one was removed.
 */
class RemoveAllSignalStrengthMarkersUseCase(
    private val repository: MarkerRepository
) {
    fun execute(): Single<Boolean> = repository.deleteSignalStrengthMarkers()
}
