/*
 * Creates the support view model from the saved state handle the caller supplies and the two use
 * cases held here. The same use case instances go into every view model this factory creates.
 */
package screen

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.ViewModelCreator
import positionstatus.PositionStatusUseCase
import supports.SupportsByIdsUseCase
import tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel

/**
 * Builds the support screen's view model around its saved state (injected into SupportFragment by
 * app/di/FragmentComponentImpl, used through app/viewmodel/SavedStateViewModelFactory).
 */
class ViewModelFactory(
    private val getPositionStatusUseCase: PositionStatusUseCase,
    private val getSupportsByIdsUseCase: SupportsByIdsUseCase
) : ViewModelCreator<SupportFragmentViewModel> {

    override fun create(handle: SavedStateHandle): SupportFragmentViewModel =
        SupportFragmentViewModel(handle, getPositionStatusUseCase, getSupportsByIdsUseCase)
}
