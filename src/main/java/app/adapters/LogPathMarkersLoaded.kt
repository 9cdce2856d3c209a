/*
 * Logs how many path markers a successful load returned; an empty list logs zero.
 */
package app.adapters

import app.log.Logger
import tool.android.module.data.domain.model.markers.PathMarker

val LogPathMarkersLoaded: (List<PathMarker>) -> Unit =
   { markers ->
      Logger.log("####6 Get all PathMarker from DB (got ${markers.size})")
   }
