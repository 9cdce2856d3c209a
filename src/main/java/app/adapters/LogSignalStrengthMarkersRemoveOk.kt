/*
 * Logs a finished signal strength delete; the flag is ignored, so the message never changes.
 */
package app.adapters

import app.log.Logger

val LogSignalStrengthMarkersRemoveOk: (Boolean) -> Unit =
   { hasRemovedAny ->
      Logger.log("####6 Remove SignalStrengthMarkers OK")
   }
