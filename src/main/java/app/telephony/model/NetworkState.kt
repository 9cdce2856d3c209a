package app.telephony.model

/**
 * The telephony status of one subscription (SIM), as read from its TelephonyManager and updated by
 * the phone-state callbacks. Not to be confused with app.network2.NetworkState (connectivity).
 */
class NetworkState {
    var subscriptionId: Int = -1
    var serviceState: Int? = null
    var networkSpecifier: String? = null
    var dataEnabled: Boolean? = null
    var simCarrierId: Int? = null
    var signalStrength2: SignalStrength2? = null
    var cellIdentity: CellIdentity? = null
    var cellSignal: SignalStrength2? = null
    var phoneType: Int? = null
    var line1Number: String? = null
    var simCountryIso: String? = null
    var simOperator: String? = null
    var simOperatorName: String? = null
    var simState: Int? = null
    var networkCountryIso: String? = null
    var networkOperator: String? = null
    var networkOperatorName: String? = null
    var networkRoaming: Boolean? = null
    var dataState: Int? = null
    var networkType: Int? = null
    var dataNetworkType: Int? = null
    var voiceNetworkType: Int? = null
}
