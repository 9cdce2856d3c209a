/*
 * A list adapter over TechnoItems that gives each item a check-change observer when built and can
 * enable and check every item at once.
 */
package app.settings.ui

import androidx.recyclerview.widget.RecyclerView
import ui.list.AdapterItem
import ui.list.ItemListAdapter

class TechnoSelectionAdapter(items: ArrayList<AdapterItem<out RecyclerView.ViewHolder>>, onChange: MapStateObserver?):
    ItemListAdapter(items) {

    /**
     * Each observer reads this on every change, so a later assignment takes effect for all items.
     */
    var minSelected = 1

    init {
        // Every item must be a TechnoItem or the cast throws; each observer keeps the index it was
        // built with.
        for (index in items.indices) (items[index] as TechnoItem).onCheckedChange =
            TechnoItemCheckObserver(
                items,
                this,
                index,
                onChange
            )
    }

    fun selectAllItems() {
        for (index in this.items.indices) {
            (this.items[index] as TechnoItem).enabled = true
            (this.items[index] as TechnoItem).checked = true
        }
        // A whole-list refresh, since any row may have changed.
        notifyDataSetChanged()
    }
}
