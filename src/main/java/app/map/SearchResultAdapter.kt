/*
 * RecyclerView adapter over mixed binding items: each item's layout resource is also its view
 * type, and items create and bind their own holders.
 */
package app.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.list.BindingAdapterItem

class SearchResultAdapter(
        var items: ArrayList<BindingAdapterItem<out RecyclerView.ViewHolder>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Items sharing a layout share a view type, so their holders are recycled across them.
     */
    override fun getItemViewType(position: Int) = items[position].layoutRes

    /**
     * The cast is unchecked; a matching layoutRes is the only thing tying the holder to the type
     * this item expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as BindingAdapterItem<RecyclerView.ViewHolder>).bind(holder)
    }

    /**
     * Inflates the layout named by viewType with data binding, without attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false,
                null
        )
        // The holder comes from the first item with this layout, not necessarily the one at the
        // position later bound; first throws if no item matches.
        return items.first{ it.layoutRes == viewType}.createBinding(binding)
    }
}
