package tool.android.reseauxmobiles.presentation.map

import androidx.fragment.app.Fragment

/**
 * requireActivity throws if the fragment is detached when this is invoked.
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment): Function0<Any> {
    // Supplies the hosting activity's default ViewModel factory.
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
