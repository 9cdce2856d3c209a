package app.telephony.model

/**
 * The telephony status of one subscription (SIM), as read from its TelephonyManager and updated by
 * the phone-state callbacks. Not to be confused with app.mobilenetwork.NetworkState (connectivity).
 */
class NetworkState {
    var subscriptionId: Int = android.telephony.SubscriptionManager.INVALID_SUBSCRIPTION_ID
    var serviceState: Int? = null
    var networkSpecifier: String? = null
    var dataEnabled: Boolean? = null
    var simCarrierId: Int? = null
    /** The signal strength from the SignalStrength callback (a field: the monitor screen's binding reads it). */
    @JvmField
    var signalStrength: SignalInfo? = null
    @JvmField
    var cellIdentity: CellIdentity? = null
    var cellSignal: SignalInfo? = null
    @JvmField
    var phoneType: Int? = null
    var line1Number: String? = null
    var simCountryIso: String? = null
    var simOperator: String? = null
    @JvmField
    var simOperatorName: String? = null
    @JvmField
    var simState: Int? = null
    var networkCountryIso: String? = null
    @JvmField
    var networkOperator: String? = null
    var networkOperatorName: String? = null
    var networkRoaming: Boolean? = null
    var dataState: Int? = null
    @JvmField
    var networkType: Int? = null
    var dataNetworkType: Int? = null
    var voiceNetworkType: Int? = null

    // The values of the monitor screen's SIM card, under the names its binding reads.
    /** The signal of all the registered cells (from the signal strength callback). */
    val firstSignalStrength: SignalInfo? get() = signalStrength
    /** The signal of the serving cell (from its cell info). */
    val secondSignalStrength: SignalInfo? get() = cellSignal
    /** True when a SIM is in the slot, false when it is absent, null while its state is unknown. */
    val simDetected: Boolean? get() = when (simState) {
        null, android.telephony.TelephonyManager.SIM_STATE_UNKNOWN -> null
        android.telephony.TelephonyManager.SIM_STATE_ABSENT -> false
        else -> true
    }
    /** The SIM's operator code (MCC and MNC). */
    val operatorId: String? get() = simOperator
    /** The serving cell's area code as text. */
    val lac: String? get() = cellIdentity?.lac?.toString()
    /** The country of the SIM. */
    val simTitle: String? get() = simCountryIso
    /** The data connection state (TelephonyManager.DATA_*; 2 is connected). */
    val connectionState: Int? get() = dataState
    /** The name of the network the SIM is on. */
    val displayName: String? get() = networkOperatorName
}
