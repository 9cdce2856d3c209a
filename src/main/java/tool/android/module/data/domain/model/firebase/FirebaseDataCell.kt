/*
 * Holds one cell reading with its location, cell identifiers and network type, plus optional
 * session and timestamp.
 */
package tool.android.module.data.domain.model.firebase

import java.util.Date

data class FirebaseDataCell (
    var latitude: Double?,
    var longitude: Double?,
    var accuracy: Float?,
    var cid: Int?,
    var lac: Int?,
    var mcc: Int?,
    var mnc: Int?,
    var networkOperator: Long?,
    var cellNetworkType: Int?,
    var sessionId: String? = null,
    val time: Long = Date().time
)
