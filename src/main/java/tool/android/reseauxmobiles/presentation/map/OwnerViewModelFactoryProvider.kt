/*
 * Picks the ViewModel factory from a lazily resolved owner and uses the fragment's own default
 * factory when that owner does not provide one.
 */
package tool.android.reseauxmobiles.presentation.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>): Function0<Any> {
    // Supplies the owner's default factory, falling back to the fragment's.
    override operator fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazy owner on first call, and later calls reuse the same instance.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
