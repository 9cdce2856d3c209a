/*
 * Pairs a longitude/latitude position with a network type code, cell network type and ASU reading.
 */
package tool.android.module.data.domain.model.markers

import app.telephony.model.CellNetworkType

data class SignalStrengthMarker(
    var lon: Double,
    var lat: Double,
    var networkType: Int,
    var cellNetworkType: CellNetworkType,
    var asu: Int // Arbitrary Strength Unit
)
