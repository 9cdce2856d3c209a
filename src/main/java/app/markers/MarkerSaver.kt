/*
 * Declares a suspending operation that stores one path marker.
 */
package app.markers

import tool.android.module.data.domain.model.markers.PathMarker

interface MarkerSaver {
    suspend fun saveMarker(marker: PathMarker)
}
