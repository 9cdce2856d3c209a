package app.markers

import app.marker.MarkerRepository
import io.reactivex.Single

class EnabledSourceImpl(
    private val repository: MarkerRepository,
) : EnabledSource {
    /**
     * Returns the repository's delete-all Single directly.
     */
    override fun observeEnabled(): Single<Boolean> {
        return repository.deletePathMarkers()
    }
}
