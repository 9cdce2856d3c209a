package app.telephony.model

interface CellTelephonyListener {
    fun onLacCidChanged(lac: Int, cid: Int)
    fun onDataActivityChanged(direction: Int)
    fun onDataStateChanged(state: Int)
    fun onCellIdentityChanged(cellIdentity: CellIdentity)
    fun onRoamingChanged(isRoaming: Boolean)
    fun onNetworkStateChanged(networkState: NetworkState)
    fun onServiceStateChanged(state: Int)
    /**
     * The signal arrives together with the identity of the cell it was measured on.
     */
    fun onSignalStrengthChanged(cellIdentity: CellIdentity, signalStrength: Pair<SignalStrength2, Int>)
}
