package markers

import app.marker.MarkerRepository
import io.reactivex.Single

class EnabledSourceImpl(
    private val repository: MarkerRepository
) : EnabledSource {
    /**
     * Returns the repository's object unchanged, with no mapping.
     */
    override fun observeEnabled(): Single<Boolean> {
        return repository.deleteCellMarkers()
    }
}
