/*
 * Logs how many cell markers a successful load returned; an empty list logs zero.
 */
package app.adapters

import app.log.Logger
import tool.android.module.data.domain.model.markers.CellMarker

val LogCellMarkersLoaded: (List<CellMarker>) -> Unit =
   { cellMarkers ->
      Logger.log("####6 Get all CellMarker from DB (got ${cellMarkers.size})")
   }
