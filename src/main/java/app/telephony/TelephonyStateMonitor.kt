/*
 * Keeps a mutable NetworkState snapshot of one subscription's telephony state and forwards changes
 * to one CellTelephonyListener. The snapshot is filled once at construction from TelephonyManager
 * getters guarded by API level and runtime permission, then patched by PhoneStateListener
 * callbacks. Cell identity and serving-cell signal pass through two PublishSubjects, which drop
 * consecutive repeats and deliver on the main thread. The other callbacks call the listener
 * directly. The listener must be set before startListening, which subscribes the streams and
 * registers the callback; stopListening unregisters it and disposes the streams.
 */
package app.telephony

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.log.Logger
import app.telephony.model.CellIdentity
import app.telephony.model.CellNetworkType
import app.telephony.model.CellTelephonyListener
import app.telephony.model.NetworkState
import app.telephony.model.SignalInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Lint's missing-permission check is off for the whole class; runtime
 * ContextCompat.checkSelfPermission calls are placed before individual reads instead.
 */
@SuppressLint("MissingPermission")
class TelephonyStateMonitor(
    private val context: Context,
    subscriptionId: Int,
    private val telephonyManager: TelephonyManager
) {
    /**
     * The sole receiver of events. While it is null, callbacks still update telephonyStatus but
     * nothing is forwarded.
     */
    var listener: CellTelephonyListener? = null

    /**
     * Fed only by checkSignalStrength; it is read through mOnCellIdentityObservable.
     */
    private val cellIdentitySubject = PublishSubject.create<CellIdentity>()
    /**
     * Pairs the serving cell's SignalInfo with the network type chosen in checkSignalStrength, its
     * only producer.
     */
    private val signalStrengthSubject = PublishSubject.create<Pair<SignalInfo, Int>>()
    /**
     * Replaced by a new CompositeDisposable on each startListening; it is null until the first
     * call.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Evaluated once, when the monitor is built. After that, only phoneStateListener callbacks
     * change it. Fields skipped for a missing API level or permission keep whatever NetworkState
     * starts with.
     */
    private val telephonyStatus = NetworkState().apply {
        this.subscriptionId = subscriptionId
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            // serviceState needs READ_PHONE_STATE; without it the stored state is null.
            val serviceSate = if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.serviceState
            } else {
                null
            }
            this.serviceState = serviceSate?.state
            this.networkSpecifier = telephonyManager.networkSpecifier
            this.dataEnabled = telephonyManager.isDataEnabled
        }
        if (VERSION.SDK_INT >= VERSION_CODES.P) {
            this.simCarrierId = telephonyManager.simCarrierId
        }
        // Same conversion as in onSignalStrengthsChanged: per-technology strengths when
        // extractCellSignalStrengths finds any, otherwise the raw toString kept as
        // SignalInfo.Unparsed.
        if (VERSION.SDK_INT >= VERSION_CODES.P) {
            telephonyManager.signalStrength?.let {
                val subSignalStrengths = extractCellSignalStrengths(it)
                this.signalStrength = if (subSignalStrengths.isEmpty()) {
                    SignalInfo.Unparsed(it.toString())
                } else {
                    listToSignalStrength(subSignalStrengths)
                }
            }
        }
        // Without fine location, cellIdentity and cellSignal are not set at construction.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val lstCellsInfoWithIdentity = telephonyManager.allCellInfo
                .convert2SignalWithIdentity()
            // substring(0, 3) throws on an operator string shorter than three characters. The
            // catch yields an empty MCC instead of failing construction.
            val networkMcc = try {
                telephonyManager.networkOperator.substring(0, 3)
            } catch (ignore: java.lang.Exception) {
                ""
            }
            // Takes the digits after the MCC, e.g. "26201" gives "01", "310260" gives "260".
            val networkMnc = try {
                telephonyManager.networkOperator.substring(3)
            } catch (ignore: java.lang.Exception) {
                ""
            }

            // The serving cell is the first registered cell whose MCC/MNC match the current
            // network operator. When none match, the cell is null and the identity is
            // CellIdentity.NoneCellInfo, so convert2Signal must accept a null receiver.
            val (cell, cellIdentity) = lstCellsInfoWithIdentity
                .firstOrNull { it.first.isRegistered && it.second.mcc.equals(networkMcc) && it.second.mnc.equals(networkMnc) }
                ?: Pair(null, CellIdentity.NoneCellInfo)
            val cellSignal = cell.convert2Signal()

            this.cellIdentity = cellIdentity
            this.cellSignal = cellSignal
        }
        this.phoneType = telephonyManager.phoneType
        // Even with READ_PHONE_STATE the getter may throw SecurityException, which is stored as
        // null.
        if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            this.line1Number = try {
                telephonyManager.line1Number
            } catch (se: SecurityException) {
                null
            }
        }
        this.simCountryIso = telephonyManager.simCountryIso
        this.simOperator = telephonyManager.simOperator
        this.simOperatorName = telephonyManager.simOperatorName
        this.simState = telephonyManager.simState
        this.networkCountryIso = telephonyManager.networkCountryIso
        this.networkOperator = telephonyManager.networkOperator
        this.networkOperatorName = telephonyManager.networkOperatorName
        this.networkRoaming = telephonyManager.isNetworkRoaming
        this.dataState = telephonyManager.dataState
        // Without READ_PHONE_STATE all three types are 0, TelephonyManager's NETWORK_TYPE_UNKNOWN.
        // Below API 24 the data type falls back to the overall network type and the voice type to
        // 0.
        if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            this.networkType = telephonyManager.networkType
            if (VERSION.SDK_INT >= VERSION_CODES.N) {
                this.dataNetworkType = telephonyManager.dataNetworkType
                this.voiceNetworkType = telephonyManager.voiceNetworkType
            } else {
                this.dataNetworkType = telephonyManager.networkType
                this.voiceNetworkType = 0
            }
        } else {
            this.networkType = 0
            this.dataNetworkType = 0
            this.voiceNetworkType = 0
        }
    }

    /**
     * Most overrides log, update telephonyStatus, call the matching listener method and then
     * onStatusChanged, so both calls see the updated snapshot. The cell paths instead go through
     * checkSignalStrength and the subjects, and reach the listener later on the main thread.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onActiveDataSubscriptionIdChanged(id: Int) {
            super.onActiveDataSubscriptionIdChanged(id)
            Logger.logger.log("####0 onActiveDataSubscriptionIdChanged -> $id")
            telephonyStatus.subscriptionId = id
            listener?.onActiveSubscriptionChanged(id)
            listener?.onStatusChanged(telephonyStatus)
        }

        // Uses the cell list delivered with the callback instead of querying allCellInfo again.
        override fun onCellInfoChanged(cellInfo: MutableList<CellInfo>?) {
            super.onCellInfoChanged(cellInfo)
            Logger.logger.log("####0 onCellInfoChanged -> $cellInfo")
            checkSignalStrength(cellInfo)
        }

        // The location is only logged; the cells are re-read through allCellInfo when fine
        // location is granted.
        override fun onCellLocationChanged(location: CellLocation?) {
            super.onCellLocationChanged(location)
            Logger.logger.log("####0 onCellLocationChanged -> $location")
            checkSignalStrength(null)
        }

        // Unlike the two-argument overload below, this one updates dataState without checking
        // READ_PHONE_STATE.
        override fun onDataConnectionStateChanged(state: Int) {
            super.onDataConnectionStateChanged(state)
            Logger.logger.log("####0 onDataConnectionStateChanged -> ${connectionStateLabel(state)}")
            telephonyStatus.dataState = state
            listener?.onDataConnectionStateChanged(state)
            listener?.onStatusChanged(telephonyStatus)
        }

        override fun onServiceStateChanged(serviceState: ServiceState) {
            super.onServiceStateChanged(serviceState)
            Logger.logger.log(
                "####0 onServiceStateChanged -> ${
                    when (serviceState.state) {
                        ServiceState.STATE_IN_SERVICE -> "STATE_IN_SERVICE"
                        ServiceState.STATE_EMERGENCY_ONLY -> "STATE_EMERGENCY_ONLY"
                        ServiceState.STATE_OUT_OF_SERVICE -> "STATE_OUT_OF_SERVICE"
                        ServiceState.STATE_POWER_OFF -> "STATE_POWER_OFF"
                        else -> "UNKNOWN"
                    }
                } - ${serviceState}"
            )
            // Operator fields are copied only with READ_PHONE_STATE, but the listener is notified
            // either way. On O and later, state and roaming come from a fresh
            // telephonyManager.serviceState query rather than from the argument.
            if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyStatus.networkOperator = serviceState.operatorNumeric
                telephonyStatus.networkOperatorName = serviceState.operatorAlphaLong
                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                    telephonyStatus.serviceState = telephonyManager.serviceState?.state
                    telephonyStatus.networkRoaming = telephonyManager.serviceState?.roaming
                } else {
                    telephonyStatus.serviceState = serviceState.state
                    telephonyStatus.networkRoaming = serviceState.roaming
                }
            }
            listener?.onServiceStateChanged(serviceState.state)
            listener?.onStatusChanged(telephonyStatus)
        }

        // A null SignalStrength leaves telephonyStatus.signalStrength unchanged and skips
        // onStatusChanged, but the serving-cell lookup below still runs.
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
            super.onSignalStrengthsChanged(signalStrength)
            Logger.logger.log("####0 onSignalStrengthsChanged -> $signalStrength")
            signalStrength?.let {
                val subSignalStrengths = extractCellSignalStrengths(it)
                telephonyStatus.signalStrength = if (subSignalStrengths.isEmpty()) {
                    SignalInfo.Unparsed(it.toString())
                } else {
                    listToSignalStrength(subSignalStrengths)
                }
                listener?.onStatusChanged(telephonyStatus)
            }
            checkSignalStrength(null)
        }

        override fun onUserMobileDataStateChanged(enabled: Boolean) {
            super.onUserMobileDataStateChanged(enabled)
            Logger.logger.log("####0 onUserMobileDataStateChanged -> $enabled")
            // On O and later the flag is re-read from TelephonyManager; the listener still
            // receives the callback's argument.
            if (VERSION.SDK_INT >= VERSION_CODES.O) {
                telephonyStatus.dataEnabled = telephonyManager.isDataEnabled
            } else {
                telephonyStatus.dataEnabled = enabled
            }
            listener?.onMobileDataStateChanged(enabled)
            listener?.onStatusChanged(telephonyStatus)
        }

        override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
            super.onDataConnectionStateChanged(state, networkType)
            Logger.logger.log(
                "####0 onDataConnectionStateChanged -> ${connectionStateLabel(state)}, ${
                    networkTypeLabel(
                        networkType
                    )
                }"
            )
            // Without READ_PHONE_STATE the snapshot is left as it was, yet the listener still gets
            // both calls, with the callback's values and the old snapshot.
            if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyStatus.dataState = state
                telephonyStatus.networkType = networkType
                if (VERSION.SDK_INT >= VERSION_CODES.N) {
                    telephonyStatus.dataNetworkType = telephonyManager.dataNetworkType
                    telephonyStatus.voiceNetworkType = telephonyManager.voiceNetworkType
                } else {
                    telephonyStatus.dataNetworkType = telephonyManager.networkType
                    telephonyStatus.voiceNetworkType = 0
                }
            }
            listener?.onDataConnectionDetailedChanged(state, networkType)
            listener?.onStatusChanged(telephonyStatus)
        }

        // Finds the serving cell, stores its identity and signal in telephonyStatus, and pushes
        // both into the subjects. A null list means the cells are queried again, and only with
        // fine location; otherwise null reaches convert2SignalWithIdentity. This method does not
        // call onStatusChanged itself; the subscriptions made in startListening do. Identical
        // consecutive results reach the listener only once.
        private fun checkSignalStrength(cells: MutableList<CellInfo>?) {
            val lstCellsInfoWithIdentity = (cells ?: if (ContextCompat.checkSelfPermission(
                    context,
                    ACCESS_FINE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
            ) telephonyManager.allCellInfo else null)
                .convert2SignalWithIdentity()

            val networkMcc = try {
                telephonyManager.networkOperator.substring(0, 3)
            } catch (ignore: Exception) {
                ""
            }
            val networkMnc = try {
                telephonyManager.networkOperator.substring(3)
            } catch (ignore: Exception) {
                ""
            }

            val (cell, cellIdentity) = lstCellsInfoWithIdentity
                .firstOrNull { it.first.isRegistered && it.second.mcc.equals(networkMcc) && it.second.mnc.equals(networkMnc) }
                ?: Pair(null, CellIdentity.NoneCellInfo)
            val cellSignal = cell.convert2Signal()

            Logger.logger.log("####0 checkSignalStrength -> $cellIdentity - $cellSignal")
            Logger.logger.log("####0 checkSignalStrength -> ${cellIdentity.mcc} =? $networkMcc - ${cellIdentity.mnc} =? $networkMnc")
            telephonyStatus.cellIdentity = cellIdentity
            telephonyStatus.cellSignal = cellSignal
            cellIdentitySubject.onNext(cellIdentity)

            // Network type paired with the serving cell's signal, taken from the data network type
            val networkType = when(cellSignal.networkType) {
                is CellNetworkType.GsmType -> {
                    // Every branch except NoneType returns dataNetworkType, or
                    // NETWORK_TYPE_UNKNOWN when it is null, so the equality tests give the same
                    // result. For example, an LTE cell with dataNetworkType HSPAP gives HSPAP, and
                    // NoneType gives -1.
                    if (telephonyStatus.dataNetworkType == TelephonyManager.NETWORK_TYPE_GPRS) {
                        TelephonyManager.NETWORK_TYPE_GPRS
                    } else if (telephonyStatus.dataNetworkType == TelephonyManager.NETWORK_TYPE_EDGE) {
                        TelephonyManager.NETWORK_TYPE_EDGE
                    } else {
                        telephonyStatus.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                    }
                }
                is CellNetworkType.CdmaType -> {
                    telephonyStatus.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
                is CellNetworkType.WcdmaType -> {
                    telephonyStatus.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
                is CellNetworkType.LteType -> {
                    if (telephonyStatus.dataNetworkType == TelephonyManager.NETWORK_TYPE_LTE) {
                        TelephonyManager.NETWORK_TYPE_LTE
                    } else {
                        telephonyStatus.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                    }
                }
                is CellNetworkType.TdScdmaType -> {
                    telephonyStatus.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
                is CellNetworkType.NrType -> {
                    if (telephonyStatus.dataNetworkType == TelephonyManager.NETWORK_TYPE_NR) {
                        TelephonyManager.NETWORK_TYPE_NR
                    } else {
                        telephonyStatus.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                    }
                }
                is CellNetworkType.NoneType -> -1
                else -> {
                    telephonyStatus.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
            }
            Logger.logger.log("####0 onSignalStrengthsChanged -> $cellSignal - $networkType")
            // telephonyStatus.cellIdentity is assigned before either emission, so the signal
            // subscription in startListening always finds it set.
            signalStrengthSubject.onNext(Pair(cellSignal, networkType))
        }
    }

    /**
     * Pushes the current snapshot before anything else, so the listener must already be set. Calls
     * are expected to alternate with stopListening, which is what disposes the subscriptions made
     * here.
     */
    fun startListening() {
        listener?.onStatusChanged(telephonyStatus)

        CompositeDisposable().let {
            disposables = it
            mOnCellIdentityObservable.subscribe { cellIdentity ->
                listener?.onCellIdentityChanged(cellIdentity)
                Logger.logger.log("####1 mOnCellIdentityObservable ($cellIdentity)")
                listener?.onStatusChanged(telephonyStatus)
            }.also { disposable ->
                it.add(disposable)
            }
            // Signals are dropped while telephonyStatus.cellIdentity is null. After any
            // checkSignalStrength run it holds at least CellIdentity.NoneCellInfo.
            disposables?.add(
                mOnSignalStrengthObservable.subscribe { signalStrength ->
                    val cellIdentity = telephonyStatus.cellIdentity
                    if (cellIdentity != null) {
                        listener?.onSignalStrengthChanged(cellIdentity, signalStrength)
                        Logger.logger.log("####1 mOnSignalStrengthObservable ($cellIdentity - $signalStrength)")
                        listener?.onStatusChanged(telephonyStatus)
                    }
                })
        }
        // Nothing is registered without READ_PHONE_STATE. Cell info and cell location events are
        // requested only with fine location.
        if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyManager.listen(
                phoneStateListener,
                if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    PhoneStateListener.LISTEN_SERVICE_STATE or
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS or
                            PhoneStateListener.LISTEN_CELL_INFO or
                            PhoneStateListener.LISTEN_CELL_LOCATION or
                            PhoneStateListener.LISTEN_DATA_CONNECTION_STATE or
                            PhoneStateListener.LISTEN_DATA_ACTIVITY or
                            PhoneStateListener.LISTEN_USER_MOBILE_DATA_STATE or
                            PhoneStateListener.LISTEN_ACTIVE_DATA_SUBSCRIPTION_ID_CHANGE

                } else {
                    PhoneStateListener.LISTEN_SERVICE_STATE or
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS or
                            PhoneStateListener.LISTEN_DATA_CONNECTION_STATE or
                            PhoneStateListener.LISTEN_DATA_ACTIVITY or
                            PhoneStateListener.LISTEN_USER_MOBILE_DATA_STATE or
                            PhoneStateListener.LISTEN_ACTIVE_DATA_SUBSCRIPTION_ID_CHANGE
                },
            )
        }
    }

    /**
     * Before any startListening, disposables is null and only the unregistration runs. A disposed
     * CompositeDisposable would dispose anything added to it later, so startListening creates a
     * fresh one instead of reusing it.
     */
    fun stopListening() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        disposables?.let {
            it.dispose()
            it.clear()
        }
    }

    /**
     * Initialized in the constructor after cellIdentitySubject, which it reads. Because onNext is
     * called from PhoneStateListener callbacks, subscribeOn only moves the subscription step;
     * observeOn moves delivery to the main thread, as TelephonyLiveData's value setter needs.
     */
    private val mOnCellIdentityObservable: Observable<CellIdentity> =
        cellIdentitySubject.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Pair compares both parts with equals, so an emission with the same SignalInfo and network
     * type as the previous one is dropped.
     */
    private val mOnSignalStrengthObservable: Observable<Pair<SignalInfo, Int>> =
        signalStrengthSubject
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Holds the Context so callers supply only the subscription and its TelephonyManager. create
     * and invoke build the same monitor.
     */
    class Factory constructor(private val context: Context) {

        fun create(subscriptionId: Int, telephonyManager: TelephonyManager): TelephonyStateMonitor {
            return TelephonyStateMonitor(context, subscriptionId, telephonyManager)
        }

        operator fun invoke(subscriptionId: Int, telephonyManager: TelephonyManager): TelephonyStateMonitor =
            create(subscriptionId, telephonyManager)
    }

}
