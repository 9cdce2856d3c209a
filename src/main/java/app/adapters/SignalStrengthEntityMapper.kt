/*
 * Converts stored signal strength rows into domain markers, widening coordinates to Double and
 * looking up the cell network type by its id, while networkType and asu pass through unchanged.
 */
package app.adapters

import entity.SignalStrengthMarkerEntity
import app.telephony.model.CellNetworkType
import tool.android.module.data.domain.model.markers.SignalStrengthMarker

val SignalStrengthEntityMapper: (List<SignalStrengthMarkerEntity>) -> List<SignalStrengthMarker> =
   { list ->
      list.map {
         SignalStrengthMarker(
            it.lon.toDouble(),
            it.lat.toDouble(),
            it.networkType,
            CellNetworkType.fromId(it.cellNetworkType),
            it.asu
         )
      }
   }
