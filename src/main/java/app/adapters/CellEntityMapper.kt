/*
 * Converts stored cell rows into domain CellMarkers, widening Float coordinates to Double and
 * looking up the network type by its id.
 */
package app.adapters

import entity.CellMarkerEntity
import app.telephony.model.CellNetworkType
import tool.android.module.data.domain.model.markers.CellMarker

val CellEntityMapper: (List<CellMarkerEntity>) -> List<CellMarker> =
   { list ->
      list.map { CellMarker(it.lon.toDouble(), it.lat.toDouble(), it.cid, it.lac, it.mcc, it.mnc, CellNetworkType.fromId(it.cellNetworkType)) }
   }
