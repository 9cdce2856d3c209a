/*
 * Responds to any error by moving offlineMode from false to true.
 */
package presentation.handlers

import tool.android.reseauxmobiles.presentation.SharedViewModel

class ToggleFlagHandler(private val viewModel: SharedViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // When offlineMode is already true or null, nothing changes, so later errors never switch
        // it back.
        if (viewModel.offlineMode.value == false) {
            viewModel.offlineMode.value = viewModel.offlineMode.value?.not()
        }
    }
}
