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
import app.markerinfo.MarkerCountSource
import app.markerinfo.MarkerEnabledSource
import app.position.PositionSource
import app.repo.ItemsProvider
import app.sessionevents.SessionEventsSource
import app.sessionevents.SessionStatusSource
import app.sessionsource.SessionEventsSourceImpl
import app.trackercases.TrackerStatusSource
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
import service.ServiceInjector
import service.ServiceState
import telephony.GetTelephonyPermissionGrantedUseCase
import telephonystatus.TelephonyStatusUseCase
import tool.android.module.data.domain.model.markers.PathMarker
import userstate.UserProvider

/**
 * The recording service: bound by service/ServiceStatusLiveData, started and stopped through
 * ServiceControllerImpl. While recording it runs in the foreground and stores each position fix as a
 * path marker.
 */
class Service : android.app.Service() {

    inner class LocalBinder : Binder() {
        val service: Service get() = this@Service
    }

    private val binder = LocalBinder()

    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManager
    lateinit var getDeviceInfosUseCase: DeviceSource
    lateinit var getUserStatusUseCase: UserProvider
    lateinit var getGpsStatusUseCase: GpsStatusUseCase
    lateinit var getScreenStatusUseCase: PositionSource
    lateinit var getMobileNetworkStatusUseCase: MobileNetworkStatusUseCase
    lateinit var getBatteryEventsUseCase: ItemsProvider
    lateinit var getPositionStatusUseCase: PositionStatusUseCase
    lateinit var getTelephonyStatusUseCase: TelephonyStatusUseCase
    lateinit var getTelephonyEventsUseCase: TrackerStatusSource
    lateinit var gpsPermissionGrantedUseCase: GetGpsPermissionsGrantedUseCase
    lateinit var telephonyPermissionGrantedUseCase: GetTelephonyPermissionGrantedUseCase
    lateinit var addOnePathMarkerUseCase: app.markers.MarkerSaverImpl
    lateinit var removeAllPathMarkerUseCase: app.markers.EnabledSourceImpl
    lateinit var addSignalStrengthMarkerUseCase: MarkerCountSource
    lateinit var removeAllSignalStrengthMarkerUseCase: MarkerEnabledSource
    lateinit var addCellMarkerUseCase: markers.MarkerSaverImpl
    lateinit var removeAllCellMarkerUseCase: markers.EnabledSourceImpl
    lateinit var startFirebaseSessionUseCase: SessionEventsSource
    lateinit var addFirebaseDataUseCase: SessionEventsSourceImpl
    lateinit var stopFirebaseSessionUseCase: SessionStatusSource

    /** The names the Add*MarkerCoroutine files call them by. */
    val addOneSignalStrengthMarkerUseCase: MarkerCountSource get() = addSignalStrengthMarkerUseCase
    val addOneCellMarkerUseCase: markers.MarkerSaverImpl get() = addCellMarkerUseCase

    var isRunning = false
        private set

    val serviceRunning = MutableLiveData(false)

    val serviceState = MutableLiveData<ServiceState?>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val positionObserver = Observer<PositionStatus?> { status ->
        if (status is PositionStatus.Available) {
            scope.launch { addPathMarker(PathMarker(status.lon, status.lat)) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // As Hilt's services do: the application's component builds this service's component.
        (ServiceComponentManager(this).generatedComponent() as ServiceInjector).inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getText(tool.android.reseauxmobiles.R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    fun startScript() {
        if (isRunning) return
        isRunning = true
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
        serviceRunning.value = true
        serviceState.value = ServiceState.Started
        getPositionStatusUseCase.execute().observeForever(positionObserver)
    }

    fun stopScript() {
        if (!isRunning) return
        getPositionStatusUseCase.execute().removeObserver(positionObserver)
        isRunning = false
        stopForeground(STOP_FOREGROUND_REMOVE)
        serviceRunning.value = false
        serviceState.value = ServiceState.Stopped
    }

    fun updateNotification() {
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    override fun onDestroy() {
        stopScript()
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "timer_channel_id"
        const val NOTIFICATION_ID = 420
    }
}
