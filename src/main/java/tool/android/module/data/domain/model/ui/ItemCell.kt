/*
 * Holds one cell's map position, its cid, lac, mcc and mnc identifiers, and its network type.
 */
package tool.android.module.data.domain.model.ui

import com.google.android.gms.maps.model.LatLng
import app.telephony.model.CellNetworkType

data class ItemCell(
    val mPosition: LatLng,
    val cid: Int,
    val lac: Int,
    val mcc: Int,
    val mnc: Int,
    val mCellNetworkType: CellNetworkType
)
