/*
 * Returns the hosting activity's default creation extras on each call; requireActivity throws if
 * the fragment is detached.
 */
package tool.android.reseauxmobiles.presentation.map

import androidx.fragment.app.Fragment

class ActivityCreationExtrasProvider(private val fragment: Fragment): Function0<Any> {
    // Supplies the hosting activity's default CreationExtras.
    override operator fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
