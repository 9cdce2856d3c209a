package presentation.handlers

import io.reactivex.disposables.Disposable as ResultEvent
import tool.android.reseauxmobiles.presentation.SharedViewModel

/**
 * Ignores the event's content, so every call sets reloadTrigger to true.
 */
class ShowLoadingHandler(private val viewModel: SharedViewModel) : (ResultEvent) -> Unit {
    override fun invoke(it: ResultEvent) {
        viewModel.reloadTrigger.value = true
    }
}
