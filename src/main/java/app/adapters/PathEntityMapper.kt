/*
 * Converts stored path rows into PathMarkers, widening Float coordinates to Double.
 */
package app.adapters

import entity.PathMarkerEntity
import tool.android.module.data.domain.model.markers.PathMarker

val PathEntityMapper: (List<PathMarkerEntity>) -> List<PathMarker> =
   { list ->
      list.map { PathMarker(it.lon.toDouble(), it.lat.toDouble()) }
   }
