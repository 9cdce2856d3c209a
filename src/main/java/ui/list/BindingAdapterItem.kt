package ui.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.map.SearchResultItem

import tool.android.reseauxmobiles.BR
import tool.android.reseauxmobiles.R

/**
 * Every subclass shares the search result layout, and createBinding must return a
 * SearchResultViewHolder.
 */
abstract class BindingAdapterItem<T : RecyclerView.ViewHolder> {
    val layoutRes = R.layout.view_search_result

    // Id of the data binding variable the item is bound to
    val bindingVariable = BR.searchResult

    abstract fun bind(holder: T)

    abstract fun createBinding(binding: ViewDataBinding): SearchResultItem.SearchResultViewHolder
}
