package tool.android.reseauxmobiles.presentation.map

import app.map2.CellMarkerItem

/**
 * Formats a cell marker as "Cid: cid (mcc mnc - network type)".
 */
object CellClusterFormatter: Function1<Any?, String> {
    /**
     * The cast comes first, so null or another type throws. For example, cid 7, mcc 208, mnc 10
     * and "LTE" give "Cid: 7 (208 10 - LTE)".
     */
    override fun invoke(value: Any?): String {
        return "Cid: " +
                (value as CellMarkerItem).cell.cid +
                " (${value.cell.mcc} ${value.cell.mnc} - ${value.cell.mCellNetworkType.label})"
    }
}
