/*
 * Logs how many cell markers a delete removed; returns true only above zero.
 */
package app.adapters

import app.log.Logger

val CountCellMarkersRemoved: (Int) -> Boolean =
   { count ->
      Logger.log("####6 Removed $count CellMarkers from DB")
      count > 0
   }
