package app.map

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import ui.list.BindingAdapterItem

class SearchResultItem(
        val result: SearchResult,
        val onItemClick: Function1<SearchResult, Unit>
) : BindingAdapterItem<SearchResultItem.SearchResultViewHolder>() {

    override fun bind(h: SearchResultViewHolder) {
        // The item that created the holder supplies the variable id and the click callback
        val owner = h.owner
        // The value bound is always this item's result, even when the holder was created by another
        // item.
        h.binding.setVariable(owner.bindingVariable, result)
        h.binding.root.setOnClickListener(SearchResultClickListener(owner, result))
        h.binding.executePendingBindings()
    }

    override fun createBinding(binding: ViewDataBinding) = SearchResultViewHolder(binding)

    inner class SearchResultViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        // The holder is inner, so owner is the item that created it. After recycling, this can
        // differ from the item now binding.
        val owner: SearchResultItem get() = this@SearchResultItem
    }
}
