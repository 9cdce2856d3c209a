/*
 * When the search field loses focus, iconifies it, collapses the search menu item and empties the
 * result list.
 */
package app.map

import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.map.MapFragment

class SearchCloseListener(
        val searchView: SearchView,
        val menu: Menu,
        val mapFragment: MapFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            searchView.isIconified = true
            menu.findItem(R.id.item_menu_fragment_map_search).collapseActionView()
            // The !! throws if the fragment's binding is null; the cast requires the recycler's
            // adapter to be a SearchResultAdapter.
            val adapter = mapFragment.binding!!.recyclerSearchResults.adapter as SearchResultAdapter
            adapter.items.clear()
            // A full refresh is needed because every row was removed at once.
            adapter.notifyDataSetChanged()
        }
    }
}
