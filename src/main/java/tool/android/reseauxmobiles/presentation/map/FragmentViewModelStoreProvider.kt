package tool.android.reseauxmobiles.presentation.map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The cast relies on the provided Fragment being a ViewModelStoreOwner.
 */
class FragmentViewModelStoreProvider(private val fragmentProvider : FragmentProvider): Function0<Any> {
    // Supplies the provided fragment as the ViewModelStoreOwner.
    override operator fun invoke() = fragmentProvider() as ViewModelStoreOwner
}
