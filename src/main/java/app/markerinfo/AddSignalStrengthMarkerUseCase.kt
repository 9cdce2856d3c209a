/*
 * Wraps one repository call behind invoke, so callers write useCase(marker) from a coroutine.
 */
package app.markerinfo

import app.marker.MarkerRepository
import tool.android.module.data.domain.model.markers.SignalStrengthMarker

/**
 * Adds one signal-strength marker to the current recording session (the recording service's
 * addSignalStrengthMarkerUseCase).
 */
class AddSignalStrengthMarkerUseCase(
    private val repository: MarkerRepository
) {
    /**
     * Suspends until the repository returns, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(marker: SignalStrengthMarker) {
        repository.addSignalStrengthMarker(marker)
    }
}
