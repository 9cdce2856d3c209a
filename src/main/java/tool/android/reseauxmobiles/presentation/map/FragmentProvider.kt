/*
 * Hands back the fragment given at construction, unchanged, on every call.
 */
package tool.android.reseauxmobiles.presentation.map

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): Function0<Any> {
    // Supplies the fragment itself.
    override operator fun invoke(): Fragment = fragment
}
