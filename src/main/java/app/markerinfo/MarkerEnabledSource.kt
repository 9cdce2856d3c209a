package app.markerinfo

import app.marker.MarkerRepository
import io.reactivex.Single

/**
 * Deletes every signal-strength marker; the Single answers true when at least one was removed.
 */
class MarkerEnabledSource(
    private val repository: MarkerRepository
) {
    fun observeEnabled(): Single<Boolean> = repository.deleteSignalStrengthMarkers()
}
