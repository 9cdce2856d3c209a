/*
 * Holds one recorded session as a plain record: user and session ids, start and stop times,
 * Android, app, device and SIM details, and counts of signals and cells.
 */
package tool.android.module.data.domain.model.firebase

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and filled in one field at a time; equals and hashCode use all sixteen fields.
 */
data class FirebaseDataSession(
    var userId : String? = null,
    var sessionId: String? = null,
    var dateStarted : Long? = null,
    var dateStopped : Long? = null,
    var androidSdk : Int? = null,
    var androidVersion : String? = null,
    var appVersion : String? = null,
    var deviceBrand : String?  = null,
    var deviceModel: String? = null,
    var deviceName : String? = null,
    var phoneType : String? = null,
    var simCountryIso : String? = null,
    var simOperator : Long? = null,
    var simOperatorName : String? = null,
    var nbSignals : Long? = null,
    var nbCells : Long?  = null,
)
