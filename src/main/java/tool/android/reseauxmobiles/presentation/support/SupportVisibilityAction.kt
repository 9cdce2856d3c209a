/*
 * A callable that, when run, makes the wrapped view group visible.
 */
package tool.android.reseauxmobiles.presentation.support

import android.view.View
import android.view.ViewGroup

class SupportVisibilityAction(val view: ViewGroup) : () -> Unit {
    override fun invoke() {
        view.visibility = View.VISIBLE
    }
}
