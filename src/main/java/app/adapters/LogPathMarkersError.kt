/*
 * Logs the error message when loading path markers from the database fails.
 */
package app.adapters

import app.log.Logger

val LogPathMarkersError: (Throwable) -> Unit =
   { error ->
      Logger.log("####6 Get all PathMarker from DB (error ${error.message})")
   }
