/*
 * Logs how many signal strength markers a successful load returned; an empty list logs zero.
 */
package app.adapters

import app.log.Logger
import tool.android.module.data.domain.model.markers.SignalStrengthMarker

val LogSignalStrengthMarkersLoaded: (List<SignalStrengthMarker>) -> Unit =
   { list ->
      Logger.log("####6 Get all SignalStrengthMarker from DB (got ${list.size})")
   }
