/*
 * Subscription callback: on receiving the Disposable, turns the view model's loading flag on.
 */
package app.map

import io.reactivex.disposables.Disposable
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel

class ShowProgressAction(
        val model: MapFragmentViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast only checks the type; the Disposable is not kept.
        p1 as Disposable
        model.isLoading.setValue(true)
    }
}
