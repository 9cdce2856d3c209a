/*
 * Callback that turns a signal-strength load failure into a one-shot Failure event on the map view
 * model's uiState.
 */
package app.map

import event.Event
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel

class SignalStrengthErrorHandler(
        val model: MapFragmentViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException for anything that is not a Throwable.
        val ex = p1 as Throwable
        // A fixed label stands in when the exception has no message.
        model.uiState.setValue(
                Event(
                        MapFragmentViewModel.MapFragmentViewModelState.Failure(
                                ex.message ?: "getAllSignalStrengthMarkersUseCase Error"
                        )
                )
        )
    }
}
