package tool.android.reseauxmobiles.presentation.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>): Function0<Any> {
    // Supplies the owner's default CreationExtras, or empty extras when it has none.
    override operator fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        // An owner without a default factory still yields extras, so callers never receive null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
