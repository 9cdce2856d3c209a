/*
 * Forwards a row click to the owning item's onItemClick with the bound result, ignoring the
 * clicked view.
 */
package app.map

import android.view.View
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult

class SearchResultClickListener(
        val owner: SearchResultItem,
        val result: SearchResult
) : View.OnClickListener {
    override fun onClick(v: View?) = owner.onItemClick(result)
}
