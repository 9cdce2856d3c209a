/*
 * Handles a tap on an operator's checkbox. It stores the new state on the OperatorItem, then sets
 * every network row of that operator to both enabled and checked to match, and redraws the rows.
 * It then copies the adapter's selection back onto the item and fires the item's selection
 * callback with the operator's checked state.
 */
package app.settings.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class NetworkCheckListener(
    private val operatorItem: OperatorItem,
    private val holder: OperatorViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val checked = (v as AppCompatCheckBox).isChecked
        operatorItem.checked = checked

        // Mettre à jour les réseaux
        val networksAdapter = holder.networksRecycler.adapter as TechnoAdapter
        networksAdapter.items.forEach { networkItem ->
            networkItem as NetworkItem
            networkItem.enabled = checked
            networkItem.checked = checked
        }
        networksAdapter.refreshItems()

        // Mettre à jour la sélection
        val selectedNetworks = (holder.networksRecycler.adapter as TechnoAdapter).getSelection()
        operatorItem.selectedNetworks = selectedNetworks

        // Notifier le changement de sélection
        operatorItem.onSelectionChanged?.invoke(operatorItem.checked)
    }
}
