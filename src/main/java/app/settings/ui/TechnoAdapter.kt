/*
 * Network-row adapter that wires a TechnoSelectionObserver into every row at construction. It
 * exposes the rows' current checked states as triples.
 */
package app.settings.ui

import androidx.recyclerview.widget.RecyclerView
import ui.list.AdapterItem
import ui.list.ItemListAdapter

class TechnoAdapter(
    items: ArrayList<AdapterItem<out RecyclerView.ViewHolder>>,
    listener: ((List<Triple<Long, Long, Boolean>>) -> Unit)?
) : ItemListAdapter(items) {

    var minSelectable: Int = 1

    init {
        // Every item must be a NetworkItem or the cast throws. Each observer keeps its own index
        // i, which stays correct only while the list keeps its order.
        items.forEachIndexed { i, it ->
            (it as NetworkItem).onCheckedChange = TechnoSelectionObserver(
                items = items,
                adapter = this,
                position = i,
                onAllSelected = listener
            )
        }
    }

    fun getSelection(): ArrayList<Triple<Long, Long, Boolean>> =
        items.map { item ->
            (item as NetworkItem).run {
                Triple(networkId, network.id, checked)
            }
        }.run { ArrayList(this) }

    /** Redraws every row after their states were changed together. */
    fun refreshItems() = notifyDataSetChanged()
}
