/*
 * Callback that asks the UI to open support details for the stored coordinates when at least one
 * support id comes back.
 */
package app.map

import event.Event
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel

class ShowResultsAction(
        val model: MapFragmentViewModel,
        val latitude: Double,
        val longitude: Double
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val ids = p1 as List<Long>
        // An empty list emits nothing; e.g. ids [42] at (48.8, 2.3) emit OpenSupport(48.8, 2.3,
        // [42]).
        if (!ids.isEmpty()) {
            model.uiState.setValue(
                    Event(MapFragmentViewModel.MapFragmentViewModelState.OpenSupport(
                            latitude, longitude, ids))
            )
        }
    }
}
