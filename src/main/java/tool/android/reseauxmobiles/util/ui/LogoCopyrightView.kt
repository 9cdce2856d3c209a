/*
 * Inflates the badge layout into this FrameLayout once, at construction, and lets callers repaint
 * it for an operator.
 */
package tool.android.reseauxmobiles.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cellinfo.databinding.ViewLogoCopyrightBinding

/**
 * An operator's badge (layout view_logo_copyright): its name, written and tinted in the operator's
 * colour.
 */
class LogoCopyrightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val views = ViewLogoCopyrightBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The text gets the colour directly and the logo image gets it as a colour filter; a null desc
     * leaves the text empty.
     */
    fun setOperator(desc: String?, color: Int) {
        views.logoText.text = desc
        views.logoText.setTextColor(color)
        views.logoView.setColorFilter(color)
    }
}
