/*
 * Collects the monitor screen's state from its injected sources once, during construction. Device
 * info is read a single time. Each status source's execute() result is kept as a LiveData that the
 * fragment observes. Some use cases are exposed directly so the fragment can call them, and menu
 * actions travel through menuEvent as MonitorViewState values. Several statuses are exposed twice,
 * under Kotlin and Java-field names, and both names point to the same LiveData instance.
 */
package tool.android.reseauxmobiles.presentation.monitor

import device.airplane.AirplaneStatus
import airplanestatus.AirplaneStatusUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import device.Device
import app.device.DeviceSource
import event.Event
import gps.GpsStatus
import gpsstatus.GpsStatusUseCase
import app.mobilenetwork.NetworkEvent
import mobilenetworkstatus.MobileNetworkStatusUseCase
import monitor.MonitorReader
import monitor.MonitorWriter
import position.PositionStatus
import positionstatus.PositionStatusUseCase
import subscription.SubscriptionEvent
import subscriptionevents.SubscriptionEventsUseCase
import app.telephony.model.NetworkState
import telephonystatus.TelephonyStatusUseCase

class MonitorFragmentViewModel(
    getDeviceInfosUseCase: DeviceSource,
    getGpsStatusUseCase: GpsStatusUseCase,
    private val getPositionStatusUseCase: PositionStatusUseCase,
    getMobileNetworkStatusUseCase: MobileNetworkStatusUseCase,
    getAirPlaneStatusUseCase: AirplaneStatusUseCase,
    private val getTelephonyStatusUseCase: TelephonyStatusUseCase,
    private val getSubscriptionEventsUseCase: SubscriptionEventsUseCase,
    private val setMonitorSettingsDisplaySensitiveDataUseCase: MonitorWriter,
    getMonitorSettingsDisplaySensitiveDataUseCase: MonitorReader
) : ViewModel() {

    /**
     * Each value is wrapped in Event and carries a MonitorViewState, either ShareRequested or
     * SensitiveDataToggled.
     */
    val menuEvent = MutableLiveData<Event<MonitorViewState>>()

    // The use cases under the names the fragment calls them by.
    val locationUseCase get() = getPositionStatusUseCase
    val telephonyUseCase get() = getTelephonyStatusUseCase
    val subscriptionEventsUseCase get() = getSubscriptionEventsUseCase
    val monitorSettingsUseCase get() = setMonitorSettingsDisplaySensitiveDataUseCase

    /**
     * Read once when the ViewModel is built and never refreshed afterward.
     */
    val deviceInfos: Device = getDeviceInfosUseCase.getDevice()
    @JvmField val gpsStatus: LiveData<GpsStatus?> = getGpsStatusUseCase.execute()
    @JvmField val positionStatus: LiveData<PositionStatus?> = getPositionStatusUseCase.execute()
    val mobileNetworkStatus: LiveData<NetworkEvent?> = getMobileNetworkStatusUseCase.execute()
    val airPlaneStatus: LiveData<AirplaneStatus> = getAirPlaneStatusUseCase.execute()
    @JvmField val telephonyStatus: LiveData<NetworkState> = getTelephonyStatusUseCase.execute()
    val subscriptionEvents: LiveData<Event<SubscriptionEvent?>> = getSubscriptionEventsUseCase.execute()
    /**
     * sensitiveDataFlags is built from this list during construction, so this line must stay above
     * it. With two sources the flags start as two false entries, and assigning a new list here
     * later does not resize them.
     */
    var subscriptionSources: List<LiveData<NetworkState>> = getSubscriptionEventsUseCase.getSources()

    /**
     * The reader supplies the starting value once. Setting this LiveData does not write anything
     * back, because saving goes through monitorSettingsUseCase.
     */
    @JvmField val sensitiveDataDisplayed = MutableLiveData<Boolean>(getMonitorSettingsDisplaySensitiveDataUseCase.execute())
    // One flag per subscription source, all off at start.
    @JvmField var sensitiveDataFlags: List<MutableLiveData<Boolean>> = subscriptionSources.map { MutableLiveData<Boolean>(false) }.toList()

    // The statuses under the names the monitor bindings read (Java fields).
    @JvmField val device: Device = deviceInfos
    /**
     * Same instance as mobileNetworkStatus, so observers of either name get identical updates.
     */
    @JvmField val networkEvent: LiveData<NetworkEvent?> = mobileNetworkStatus
    @JvmField val airplaneStatus: LiveData<AirplaneStatus> = airPlaneStatus

    /**
     * The menu actions the fragment posts through menuEvent.
     */
    sealed class MonitorViewState {
        object ShareRequested : MonitorViewState()
        object SensitiveDataToggled : MonitorViewState()
    }
}
