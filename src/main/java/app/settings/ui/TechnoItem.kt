/*
 * A single checkbox row. bind copies the label and the checked and enabled flags onto the view. It
 * also installs a TechnoCheckListener that writes taps back into checked and then calls
 * onCheckedChange.
 */
package app.settings.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import tool.android.reseauxmobiles.R
import ui.list.AdapterItem

/**
 * [AdapterItem] for a single techno checkbox row.
 */
internal class TechnoItem(
    val id: Long,
    val technoName: String,
    var checked: Boolean,
    var enabled: Boolean
) : AdapterItem<TechnoItem.TechnoViewHolder>(R.layout.view_settings_techno) {

    /** Invoked when the user taps this item's checkbox. */
    var onCheckedChange: ((Boolean) -> Unit)? = null

    override fun bind(holder: TechnoViewHolder) {
        holder.chkTechno.text = technoName
        holder.chkTechno.isChecked = checked
        holder.chkTechno.isEnabled = enabled
        // A new listener is attached on every bind. It replaces the one left by the previous item
        // when the view is recycled.
        holder.chkTechno.setOnClickListener(TechnoCheckListener(item = this))
    }

    override fun createViewHolder(view: View) = TechnoViewHolder(view)

    internal class TechnoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The checkbox is looked up once, on first access. The !! throws if the layout has no
        // chkTechno view.
        private val chkTechnoLazy: Lazy<AppCompatCheckBox> = lazy { itemView.findViewById<AppCompatCheckBox>(R.id.chkTechno)!! }
        val chkTechno: AppCompatCheckBox get() = chkTechnoLazy.value
    }
}
