/*
 * A suspending write contract that persists one CellMarker per call.
 */
package markers

import tool.android.module.data.domain.model.markers.CellMarker

interface MarkerSaver {
    suspend fun save(marker: CellMarker)
}
