/*
 * Holds one cell signal sample: the location fix with its accuracy, the cell identity, network and
 * roaming state, and signal readings, plus an optional session id.
 */
package tool.android.module.data.domain.model.firebase

import java.util.Date

/**
 * Every field but time is a nullable var; time is a val defaulting to the construction moment in
 * epoch milliseconds from Date().time.
 */
data class FirebaseDataSignalStrength(
    var latitude: Double?,
    var longitude: Double?,

    var accuracy: Float?,

    var cid: Int?,
    var lac: Int?,
    var mcc: Int?,
    var mnc: Int?,

    var networkOperator: Long?,
    var dataNetworkType: Int?,
    var cellNetworkType: Int?,
    var roaming: Boolean?,

    var signalAsu: Int?,
    var signalDbm: Int?,
    var signalLevel: Int?,

    var sessionId: String? = null,
    val time: Long = Date().time
)
