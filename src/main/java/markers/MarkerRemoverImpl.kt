/*
 * Implements marker removal by delegating to the marker repository's cell-marker delete.
 */
package markers

import app.marker.MarkerRepository
import io.reactivex.Single

class MarkerRemoverImpl(
    private val repository: MarkerRepository
) : MarkerRemover {
    /**
     * Returns the repository's object unchanged, with no mapping.
     */
    override fun removeMarkers(): Single<Boolean> {
        return repository.deleteCellMarkers()
    }
}
