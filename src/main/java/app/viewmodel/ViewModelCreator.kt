/*
 * Supplies a ViewModel from a SavedStateHandle. create returns SupportFragmentViewModel whatever T
 * is, and the factory casts the result.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel

fun interface ViewModelCreator<T : ViewModel> {

    fun create(handle: SavedStateHandle): SupportFragmentViewModel
}
