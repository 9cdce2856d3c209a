package app.map

import event.Event
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel

class PathMarkersSuccessHandler(
        val model: MapFragmentViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val data = p1 as List<*>
        model.uiState.l(
                Event(
                        MapFragmentViewModel.MapFragmentViewModelState.SignalStrengthMarkersLoaded(
                        data
                        )
                )
        )
    }
}
