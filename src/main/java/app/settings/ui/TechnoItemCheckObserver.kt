/*
 * Handles one TechnoItem's check change: it either re-checks the item to keep at least minSelected
 * items checked, or reports the item's id and state to onChange.
 */
package app.settings.ui

import androidx.recyclerview.widget.RecyclerView
import ui.list.AdapterItem

class TechnoItemCheckObserver(
    private val items: ArrayList<AdapterItem<out RecyclerView.ViewHolder>>,
    private val adapter: TechnoSelectionAdapter,
    private val position: Int,
    onChange: MapStateObserver?
) : (Any?) -> Unit {

    /**
     * A MapStateObserver accepts any value, so it can stand in for this Pair callback.
     */
    private val onChange: ((Pair<Long, Boolean>) -> Unit)? = onChange

    override fun invoke(p1: Any?) {
        val checked = p1 as Boolean
        // An unchecked item is checked again while fewer than minSelected items stay checked
        if (!checked && items.count { (it as TechnoItem).checked } < adapter.minSelected) {
            (items[position] as TechnoItem).checked = true
            // Redraws the row so its checkbox shows the restored checked state.
            adapter.notifyItemChanged(position)
        } else {
            val item = items[position] as TechnoItem
            // The reported state is read from the item, not from p1.
            onChange?.invoke(Pair(item.id, item.checked))
        }
        return
    }
}
