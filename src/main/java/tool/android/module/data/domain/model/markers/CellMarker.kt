/*
 * Pairs a longitude/latitude position with a cell's identifiers and its network type.
 */
package tool.android.module.data.domain.model.markers

import app.telephony.model.CellNetworkType

data class CellMarker(
    var lon: Double,
    var lat: Double,
    var cid: Int,
    var lac: Int,
    var mcc: Int,
    var mnc: Int,
    var cellNetworkType: CellNetworkType
)
