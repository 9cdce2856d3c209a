/*
 * Callbacks for telephony changes. States arrive as raw ints, and a signal update pairs a
 * SignalInfo with an int and may lack a cell identity.
 */
package app.telephony.model

interface CellTelephonyListener {
    fun onActiveSubscriptionChanged(id: Int)
    fun onStatusChanged(telephonyStatus: NetworkState)
    fun onDataConnectionStateChanged(state: Int)
    fun onServiceStateChanged(serviceState: Int)
    fun onMobileDataStateChanged(enable: Boolean)
    fun onDataConnectionDetailedChanged(state: Int, networkType: Int)
    fun onCellIdentityChanged(cellIdentity: CellIdentity)
    fun onSignalStrengthChanged(cellIdentity: CellIdentity?, telephonySignal: Pair<SignalInfo, Int>)
}
