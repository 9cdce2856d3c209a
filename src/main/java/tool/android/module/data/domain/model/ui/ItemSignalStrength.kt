/*
 * Holds a signal reading in ASU at a map position, with an integer network type code and a
 * CellNetworkType.
 */
package tool.android.module.data.domain.model.ui

import com.google.android.gms.maps.model.LatLng
import app.telephony.model.CellNetworkType

data class ItemSignalStrength(
    val mPosition: LatLng,
    val mAsu: Int,
    val mNetworkType: Int,
    val mCellNetworkType: CellNetworkType
)
