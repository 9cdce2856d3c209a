/*
 * Callback that pushes a loaded signal-strength marker list to the map view model as a one-shot
 * refresh event.
 */
package app.map

import event.Event
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel

class SignalStrengthSuccessHandler(
        val model: MapFragmentViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Unchecked cast: only List is checked at runtime, so wrong element types fail later where
        // they are read.
        val data = p1 as List<tool.android.module.data.domain.model.markers.SignalStrengthMarker>
        model.uiState.setValue(
                Event(
                        MapFragmentViewModel.MapFragmentViewModelState.RefreshSignalStrengthMarker(
                        data
                        )
                )
        )
    }
}
