/*
 * Closed set of telephony events. Only signal, cell identity and network events carry data. The
 * rest are classes rather than objects, so each event is a new instance, and since none overrides
 * equals they compare by identity.
 */
package app.telephony.model

sealed class TelephonyStatus {
    class Idle(): TelephonyStatus()
    class Disconnected() : TelephonyStatus()
    class SignalChanged(
        val cellIdentity: CellIdentity?,
        val signalStrength: Pair<SignalInfo, Int>) : TelephonyStatus()
    class CellIdentityChanged(val cellIdentity: CellIdentity) : TelephonyStatus()

    class RoamingChanged() : TelephonyStatus()
    class DataActivity() : TelephonyStatus()
    class ServiceChanged() : TelephonyStatus()
    class DataState() : TelephonyStatus()
    class NetworkChanged(val telephonyStatus: NetworkState) : TelephonyStatus()
    class DataConnectionDetailedChanged() : TelephonyStatus()
    class ActiveSubscriptionChanged() : TelephonyStatus()
    class MobileDataStateChanged() : TelephonyStatus()
}
