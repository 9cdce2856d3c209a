/*
 * Logs how many signal strength markers a delete removed; true only above zero.
 */
package app.adapters

import app.log.Logger

val CountSignalStrengthMarkersRemoved: (Int) -> Boolean =
   { count ->
      Logger.log("####6 Removed $count SignalStrengthMarkers from DB")
      count > 0
   }
