package markers

import pb.h_2
import tool.android.module.data.domain.model.markers.CellMarker

/**
 * Each value is a whole list of markers, not a single marker.
 */
interface MarkerSource {
    fun observeMarkers(): h_2<List<CellMarker>>
}
