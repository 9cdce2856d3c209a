/*
 * Logs how many path markers a delete removed; returns true only above zero.
 */
package app.adapters

import app.log.Logger

val CountPathMarkersRemoved: (Int) -> Boolean =
   { removed ->
      Logger.log("####6 Removed $removed PathMarkers from DB")
      removed > 0
   }
