package markers

import pb.h_2
import storage.MarkerRepository
import tool.android.module.data.domain.model.markers.CellMarker

class MarkerSourceImpl(
    private val repository: MarkerRepository
) : MarkerSource {
    /**
     * Returns the repository's object unchanged, with no filtering or mapping.
     */
    override fun observeMarkers(): h_2<List<CellMarker>> {
        return repository.observeMarkers()
    }
}
