/*
 * Defines one network row in an operator's network list. The item holds the row's checked and
 * enabled state, and bind copies that state onto the row's text and checkbox. A click listener
 * writes the checkbox state back to the item and reports it through onCheckedChange.
 */
package app.settings.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Param
import tool.android.reseauxmobiles.R
import ui.list.AdapterItem

class NetworkItem(
    val networkId: Long,
    val network: Param,
    var checked: Boolean,
    var enabled: Boolean
) : AdapterItem<NetworkViewHolder>(R.layout.view_settings_network) {
    var onCheckedChange: ((Boolean) -> Unit)? = null

    override fun bind(holder: NetworkViewHolder): Unit = with(holder) {
        txtNetwork.text = network.desc
        checkBox.apply {
            // The checkbox label is the network's numeric id, and the description goes to the
            // separate text view.
            text = network.id.toString()
            isChecked = checked
            isEnabled = enabled
            // An id of -1 hides the checkbox but keeps its space in the row, since INVISIBLE still
            // takes part in layout.
            visibility = if (network.id == -1L) {
                View.INVISIBLE
            } else View.VISIBLE
            // A new listener is set on each bind and replaces the previous one, so a recycled view
            // always reports to the item it currently shows.
            setOnClickListener(NetworkClickListener(this@NetworkItem))
        }
    }

    override fun createViewHolder(root: View) = NetworkViewHolder(root)
}

class NetworkClickListener(private val item : NetworkItem) : View.OnClickListener {
    override fun onClick(v : View) {
        item.checked = (v as AppCompatCheckBox).isChecked
        item.onCheckedChange?.invoke(item.checked)
    }
}

class NetworkViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    val txtNetwork by lazy { root.findViewById<TextView>(R.id.txtNetwork) }
    val chkNetwork by lazy { root.findViewById<AppCompatCheckBox>(R.id.chkNetwork) }
    val checkBox get() = chkNetwork
}
