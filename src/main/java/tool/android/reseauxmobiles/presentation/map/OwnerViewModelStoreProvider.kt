package tool.android.reseauxmobiles.presentation.map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Because it holds a Lazy, no owner is needed when this provider is built.
 */
class OwnerViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>): Function0<Any> {
    // Supplies the lazily resolved owner's ViewModelStore.
    override operator fun invoke() = ownerLazy.value.viewModelStore
}
