package app.settings.ui

import androidx.recyclerview.widget.RecyclerView
import ui.list.AdapterItem

/**
 * Observes the [NetworkItem.checked] state so that at least
 * [TechnoAdapter.minSelectable] networks stay checked. An unchecked network that would
 * leave fewer checked is checked again; otherwise the listener gets the current selection.
 */
internal class TechnoSelectionObserver(
    private val items: ArrayList<AdapterItem<out RecyclerView.ViewHolder>>,
    private val adapter: TechnoAdapter,
    private val position: Int,
    private val onAllSelected: ((List<Triple<Long, Long, Boolean>>) -> Unit)?
) : (Boolean) -> Unit {

    /**
     * When adapter.minSelectable is greater than the checked count, an uncheck is undone and the
     * listener is skipped.
     */
    override fun invoke(checked: Boolean) {
        if (checked.not()) {
            // count how many are still checked among the siblings
            val count = items.count { (it as NetworkItem).checked }
            if (count < adapter.minSelectable) {
                // too few checked → mark this one as checked again
                (items[position] as NetworkItem).checked = true
                // refresh the views
                adapter.notifyItemChanged(position)
                // Returning here means onAllSelected never sees the rejected uncheck.
                return
            }
        }
        onAllSelected?.invoke(adapter.getSelection())
    }
}
