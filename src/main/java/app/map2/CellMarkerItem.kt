/*
 * Adapts an ItemCell for the map clustering library, taking its position from the cell and
 * building marker text from its identifiers.
 */
package app.map2

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.ui.ItemCell

class CellMarkerItem(val cell: ItemCell) : ClusterItem {

    override fun getZIndex(): Float? = null

    override fun getPosition(): LatLng = cell.mPosition

    override fun getTitle(): String? = cell.cid.toString()

    /**
     * The snippet has three lines: lac, then mcc and mnc separated by a space, then the network
     * type.
     */
    override fun getSnippet(): String? = "${cell.lac}\n${cell.mcc} ${cell.mnc}\n${cell.mCellNetworkType}"
}
