/*
 * Lets a SupportFragment get ViewModels whose SavedStateHandle comes from the AndroidX saved-state
 * machinery. The base factory builds the handle from the fragment and the bundle defaults, then
 * create hands it to the ViewModelCreator.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import tool.android.reseauxmobiles.presentation.support.SupportFragment

/**
 * Utility class used to create fragment's `ViewModel` with SavedState.
 */
class SavedStateViewModelFactory<V : ViewModel>(
    private val creator: ViewModelCreator<V>,
    owner: SupportFragment,
    bundle: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    /**
     * The key and modelClass are ignored and the cast is unchecked, so callers must request the
     * class that the creator actually returns.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return creator.create(handle) as T
    }
}
