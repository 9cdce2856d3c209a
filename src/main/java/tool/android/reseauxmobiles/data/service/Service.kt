/*
 * Runs a recording session inside a bound service. startScript clears the previous session's
 * markers, opens a Firebase session and starts observing the telephony and position LiveData; each
 * position fix then queues marker writes on the IO scope. The telephony observer only caches the
 * latest NetworkState, so each fix is stamped with the newest telephony update before it.
 * stopScript undoes the registration and closes the session, and onDestroy calls it before
 * cancelling the scope.
 */
package tool.android.reseauxmobiles.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.device.DeviceSource
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.markerinfo.AddSignalStrengthMarkerUseCase
import app.markerinfo.RemoveAllSignalStrengthMarkersUseCase
import app.position.ScreenStatusSource
import app.repo.ItemsProvider
import app.sessionevents.SessionEventsSource
import app.sessionevents.SessionStatusSource
import app.sessionsource.SessionEventsSourceImpl
import app.trackercases.TelephonyEventsUseCase
import gps.GetGpsPermissionsGrantedUseCase
import gpsstatus.GpsStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mobilenetworkstatus.MobileNetworkStatusUseCase
import position.PositionStatus
import positionstatus.PositionStatusUseCase
import app.log.Logger
import app.telephony.model.NetworkState
import tool.android.module.data.domain.model.firebase.FirebaseDataSession
import tool.android.module.data.domain.model.markers.CellMarker
import tool.android.module.data.domain.model.markers.SignalStrengthMarker
import service.ServiceInjector
import service.ServiceState
import telephony.GetTelephonyPermissionGrantedUseCase
import telephonystatus.TelephonyStatusUseCase
import tool.android.reseauxmobiles.R
import tool.android.module.data.domain.model.markers.PathMarker
import userstate.UserProvider

/**
 * The recording service: bound by service/ServiceStatusLiveData, started and stopped through
 * ServiceControllerImpl. While recording it runs in the foreground and stores each position fix as a
 * path marker.
 */
class Service : android.app.Service() {

    /**
     * Gives a client bound in the same process the service instance itself; onBind returns this
     * one binder every time.
     */
    inner class LocalBinder : Binder() {
        val service: Service get() = this@Service
    }

    private val binder = LocalBinder()

    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManager
    lateinit var getDeviceInfosUseCase: DeviceSource
    lateinit var getUserStatusUseCase: UserProvider
    lateinit var getGpsStatusUseCase: GpsStatusUseCase
    lateinit var getScreenStatusUseCase: ScreenStatusSource
    lateinit var getMobileNetworkStatusUseCase: MobileNetworkStatusUseCase
    lateinit var getBatteryEventsUseCase: ItemsProvider
    lateinit var getPositionStatusUseCase: PositionStatusUseCase
    lateinit var getTelephonyStatusUseCase: TelephonyStatusUseCase
    lateinit var getTelephonyEventsUseCase: TelephonyEventsUseCase
    lateinit var gpsPermissionGrantedUseCase: GetGpsPermissionsGrantedUseCase
    lateinit var telephonyPermissionGrantedUseCase: GetTelephonyPermissionGrantedUseCase
    lateinit var addOnePathMarkerUseCase: app.markers.MarkerSaverImpl
    lateinit var removeAllPathMarkerUseCase: app.markers.MarkerRemoverImpl
    lateinit var addSignalStrengthMarkerUseCase: AddSignalStrengthMarkerUseCase
    lateinit var removeAllSignalStrengthMarkerUseCase: RemoveAllSignalStrengthMarkersUseCase
    lateinit var addCellMarkerUseCase: markers.MarkerSaverImpl
    lateinit var removeAllCellMarkerUseCase: markers.MarkerRemoverImpl
    lateinit var startFirebaseSessionUseCase: SessionEventsSource
    lateinit var addFirebaseDataUseCase: SessionEventsSourceImpl
    lateinit var stopFirebaseSessionUseCase: SessionStatusSource

    var isRunning = false
        private set

    /**
     * Updated with value, so startScript and stopScript must be called on the main thread; bound
     * clients observe these two.
     */
    val serviceRunning = MutableLiveData(false)

    val serviceState = MutableLiveData<ServiceState?>()

    /** One marker write at a time, in the order the fixes came. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /** The latest telephony state, read at each position fix. */
    private var networkState: NetworkState? = null

    /**
     * The last cell stored as a marker, compared with each fix's cell; startScript resets it so
     * that a new session stores its first cell.
     */
    private var lastCell: CellMarker? = null

    /**
     * Until its first update, networkState stays null and fixes store path markers only.
     */
    private val telephonyObserver = Observer<NetworkState> { networkState = it }

    /**
     * Each position fix stores a path marker, a signal-strength marker with the serving cell's
     * signal, and a cell marker when the serving cell changed.
     */
    private val positionObserver = Observer<PositionStatus?> { status ->
        if (status is PositionStatus.Available) {
            val state = networkState
            // The serving cell's signal is preferred, and the general signal strength is used only
            // when cellSignal is null; without an asu value, no signal-strength marker is made.
            val signal = state?.cellSignal ?: state?.signalStrength
            val signalMarker = signal?.asu?.let {
                SignalStrengthMarker(status.lon, status.lat, state?.networkType ?: 0, signal.networkType, it)
            }
            val cell = state?.cellIdentity?.let { identity ->
                val cid = identity.cid
                val lac = identity.lac
                // mcc and mnc arrive as strings; one that is not an integer, or a null cid, lac,
                // mcc or mnc, leaves this fix without a cell marker.
                val mcc = identity.mcc?.toIntOrNull()
                val mnc = identity.mnc?.toIntOrNull()
                if (cid != null && lac != null && mcc != null && mnc != null)
                    CellMarker(status.lon, status.lat, cid, lac, mcc, mnc, identity.networkType)
                else null
            }
            // A cell is new when none was stored yet or when its cid or lac differ. Example:
            // lastCell is cid 10, lac 5; a fix in cid 10, lac 5 stores nothing, while one in cid
            // 11, lac 5 stores a marker and becomes lastCell.
            val newCell = cell?.takeIf { last -> lastCell?.let { it.cid != last.cid || it.lac != last.lac } ?: true }
            if (newCell != null) lastCell = newCell
            // Markers are built on the main thread, and only the writes are queued: path first,
            // then signal, then cell.
            scope.launch {
                addPathMarker(PathMarker(status.lon, status.lat))
                signalMarker?.let { addSignalStrengthMarker(it) }
                newCell?.let { addCellMarker(it) }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // As Hilt's services do: the application's component builds this service's component.
        (ServiceComponentManager(this).generatedComponent() as ServiceInjector).inject(this)
        // Android 8 and later need a channel for the foreground notification; creating it uses
        // notificationManager, so the injection above must come first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getText(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    fun startScript() {
        // Without this guard, a repeated start would clear the markers again and open another
        // Firebase session mid-recording.
        if (isRunning) return
        isRunning = true
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
        serviceRunning.value = true
        serviceState.value = ServiceState.Started
        // A new recording replaces the last session's markers.
        lastCell = null
        // Launched before the observers below are registered, so the clearing is queued ahead of
        // the new session's first marker writes.
        scope.launch {
            // blockingGet rethrows a failure unchecked; the first failure is logged and skips the
            // removals after it, and the recording goes on.
            try {
                removeAllPathMarkerUseCase.removeMarkers().blockingGet()
                removeAllSignalStrengthMarkerUseCase.execute().blockingGet()
                removeAllCellMarkerUseCase.removeMarkers().blockingGet()
            } catch (e: RuntimeException) {
                Logger.log("remove markers: $e")
            }
        }
        startFirebaseSessionUseCase(FirebaseDataSession(androidSdk = Build.VERSION.SDK_INT, androidVersion = Build.VERSION.RELEASE, deviceBrand = Build.BRAND, deviceModel = Build.MODEL))
        getTelephonyStatusUseCase.execute().observeForever(telephonyObserver)
        getPositionStatusUseCase.execute().observeForever(positionObserver)
    }

    fun stopScript() {
        if (!isRunning) return
        // Observers are removed first, so no fix is handled after the Firebase session stops.
        getPositionStatusUseCase.execute().removeObserver(positionObserver)
        getTelephonyStatusUseCase.execute().removeObserver(telephonyObserver)
        stopFirebaseSessionUseCase()
        isRunning = false
        stopForeground(STOP_FOREGROUND_REMOVE)
        serviceRunning.value = false
        serviceState.value = ServiceState.Stopped
    }

    fun updateNotification() {
        // Uses the foreground notification's id, so it replaces that notification with
        // notificationBuilder's current state.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    override fun onDestroy() {
        stopScript()
        // Queued marker writes that have not started are dropped, and the scope accepts no further
        // launches.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "timer_channel_id"
        const val NOTIFICATION_ID = 420
    }
}
