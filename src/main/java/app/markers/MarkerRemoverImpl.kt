/*
 * Implements MarkerRemover by clearing only the path-marker table. Cell and signal-strength
 * markers are left untouched.
 */
package app.markers

import app.marker.MarkerRepository
import io.reactivex.Single

class MarkerRemoverImpl(
    private val repository: MarkerRepository,
) : MarkerRemover {
    /**
     * Returns the repository's delete-all Single directly.
     */
    override fun removeMarkers(): Single<Boolean> {
        return repository.deletePathMarkers()
    }
}
