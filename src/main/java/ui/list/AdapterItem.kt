package ui.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * viewType doubles as the layout resource that ItemListAdapter inflates.
 */
abstract class AdapterItem<T : RecyclerView.ViewHolder>(val viewType: Int) {

    abstract fun bind(holder: T)

    abstract fun createViewHolder(view: View): T
}
