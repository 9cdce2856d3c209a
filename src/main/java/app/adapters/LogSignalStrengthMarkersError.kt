/*
 * Logs the error message when loading signal strength markers from the database fails.
 */
package app.adapters

import app.log.Logger

val LogSignalStrengthMarkersError: (Throwable) -> Unit =
   { error ->
      Logger.log("####6 Get all SignalStrengthMarker from DB (error ${error.message})")
   }
