/*
 * A suspending Service extension that passes a signal strength marker to its use case.
 */
package tool.android.reseauxmobiles.data.service

import tool.android.module.data.domain.model.markers.SignalStrengthMarker

suspend fun Service.addSignalStrengthMarker(marker: SignalStrengthMarker) {
  addSignalStrengthMarkerUseCase.invoke(marker)
}
