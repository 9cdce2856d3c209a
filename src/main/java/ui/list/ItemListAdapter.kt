/*
 * A RecyclerView adapter over a list of AdapterItem. Each item gives its view type, builds a
 * holder for that type and binds itself into a holder. The view type is also the layout resource
 * that onCreateViewHolder inflates.
 */
package ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class ItemListAdapter(items: ArrayList<AdapterItem<out RecyclerView.ViewHolder>>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView; whoever assigns it has to.
     */
    var items: List<AdapterItem<out RecyclerView.ViewHolder>> = items

    override fun getItemCount() =
        items.size

    override fun getItemViewType(position: Int) =
        items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on items with the same viewType creating the same holder type.
        @Suppress("UNCHECKED_CAST")
        val item = items[position] as AdapterItem<RecyclerView.ViewHolder>
        item.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is passed to inflate as a layout id, so it must be a layout resource.
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)

        // Any item with this viewType creates the holder; first throws NoSuchElementException when
        // none matches.
        return items.first { item ->
            item.viewType == viewType
        }.createViewHolder(itemView)
    }
}
