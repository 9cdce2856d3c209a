/*
 * Logs the error message when loading cell markers from the database fails.
 */
package app.adapters

import app.log.Logger

val LogCellMarkersError: (Throwable) -> Unit =
   { error ->
      Logger.log("####6 Get all CellMarker from DB (error ${error.message})")
   }
