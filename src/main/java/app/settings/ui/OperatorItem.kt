/*
 * Represents one operator row in the settings list, with the operator checkbox and a nested list
 * of its networks. bind draws the logo and checkbox, then builds one entry for every network of
 * every sim, taking its checked state from the saved networks list. It fills a nested
 * TechnoAdapter with NetworkItems built from those entries. Operator taps go to
 * NetworkCheckListener and network changes go to OperatorSelectionListener. Both keep
 * selectedNetworks current and call onSelectionChanged.
 */
package app.settings.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Operator
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.util.ui.LogoCopyrightView
import ui.list.AdapterItem

class OperatorItem(
    val operator: Operator,
    private val networks: List<Triple<Long, Long, Boolean>>?,
    var checked: Boolean
) : AdapterItem<OperatorViewHolder>(R.layout.view_settings_operator) {
    var onSelectionChanged: ((Boolean) -> Unit)? = null
    /**
     * Set only inside bind, so reading it or networkItemsStatus before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedNetworks: List<Triple<Long, Long, Boolean>>

    /** The selected networks as the zone snapshot reads them. */
    val networkItemsStatus: List<Triple<Long, Long, Boolean>> get() = selectedNetworks

    override fun bind(holder: OperatorViewHolder): Unit = with(holder) {
        logoView.setOperator(operator.desc, operator.color)
        chkOperator.isChecked = checked
        chkOperator.setOnClickListener(NetworkCheckListener(this@OperatorItem, holder = holder))

        // (sim id, network, checked) for every network of every sim; unknown entries default to checked
        val networkItems = operator.sims.flatMap { sim ->
            sim.networks.map { network ->
                val simId = sim.id
                // For example, a saved entry of sim 5 and network id 3 with false makes that
                // network start unchecked; a null list or no match gives true.
                Triple(
                    simId,
                    network,
                    networks?.find { it.first == simId && it.second == network.id }?.third ?: true
                )
            }
        }

        recyclerNetworks.apply {
            // A span count of 1 lays the networks out in a single column.
            layoutManager = GridLayoutManager(context, 1)
            // Each NetworkItem receives the sim id as its networkId, and rows are enabled only
            // while the operator itself is checked.
            adapter = TechnoAdapter(
                items = ArrayList(
                    networkItems.map { networkEntry ->
                        NetworkItem(
                            networkId = networkEntry.first,
                            network = networkEntry.second,
                            checked = networkEntry.third,
                            enabled = checked
                        )
                    }
                ),
                listener = OperatorSelectionListener(this@OperatorItem)
            )
            // Reads the new adapter's selection right away, so selectedNetworks is set before any
            // click can reach the listeners.
            selectedNetworks = (adapter as TechnoAdapter).getSelection()
        }
    }

    override fun createViewHolder(root: View) = OperatorViewHolder(root)
}

class OperatorViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    val logoView by lazy { root.findViewById<LogoCopyrightView>(R.id.logoView) }
    val chkOperator by lazy { root.findViewById<AppCompatCheckBox>(R.id.chkOperator) }
    val recyclerNetworks by lazy { root.findViewById<RecyclerView>(R.id.recyclerNetworks) }

    val networksRecycler get() = recyclerNetworks
}
