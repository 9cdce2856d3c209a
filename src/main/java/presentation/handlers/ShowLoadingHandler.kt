package presentation.handlers

import io.reactivex.disposables.Disposable
import tool.android.reseauxmobiles.presentation.SharedViewModel

/**
 * Ignores the subscription it is given, so every call sets reloadTrigger to true.
 */
class ShowLoadingHandler(private val viewModel: SharedViewModel) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        viewModel.reloadTrigger.value = true
    }
}
