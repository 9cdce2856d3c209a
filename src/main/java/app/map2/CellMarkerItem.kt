package app.map2

import app.map.MapItem
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.ui.ItemCell

class CellMarkerItem(val cell: ItemCell) : MapItem {

    override val position: LatLng
        get() = cell.mPosition

    override val title: String?
        get() = cell.cid.toString()

    /**
     * Three lines: lac, then mcc and mnc separated by a space, then the network type.
     */
    override fun getSnippet(): String? = "${cell.lac}\n${cell.mcc} ${cell.mnc}\n${cell.mCellNetworkType}"
}
