/*
 * Wraps the operator items in the generic ItemListAdapter and wires each item's selection callback
 * to a ZonesSnapshotObserver bound to this adapter.
 */
package app.settings.ui

import androidx.recyclerview.widget.RecyclerView
import ui.list.AdapterItem
import ui.list.ItemListAdapter

/**
 * The operators of the selected zone. Every operator's change hands the whole zone's snapshot
 * (operator id → checked, network states) to onChange.
 */
class OperatorAdapter(
    items: ArrayList<OperatorItem>,
    onChange: ((Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>) -> Unit)?
) : ItemListAdapter(ArrayList<AdapterItem<out RecyclerView.ViewHolder>>(items)) {

    init {
        // Each item gets its own observer instance, and all of them share onChange, which may be
        // null, and this adapter.
        items.forEach { it.onSelectionChanged = ZonesSnapshotObserver(onChange, this) }
    }
}
