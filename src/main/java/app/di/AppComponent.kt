package app.di

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipboardManager
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.PowerManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import app.adapters.MarkersRepository
import airplanestatus.AirplaneStatusUseCase as AirplaneStatusSourceImpl
import app.networks.api.ApiSettings
import app.networks.api.ReseauxMobilesApi
import gps.GetGpsPermissionsGrantedUseCase as AppSensorSource
import app.auth.FirebaseSessionReporter
import app.auth2.AuthListenerHolder
import app.auth2.UserEventsLiveData
import app.auth2.UserStatusLiveData
import app.auth2.UserStatusViewModel
import app.battery.BatteryEventsLiveData
import app.battery.BatteryReceiver
import app.battery.BatteryStatusLiveData
import app.battery.BatteryEventsSourceImpl as BatteryStatusRepository
import app.repo.RepositoryItemsProvider as BatteryEventsSourceImpl
import app.clipboard.ClipboardTextStore
import mobilenetworkstatus.MobileNetworkStatusUseCase as NetworkStatusRepository
import app.device.DeviceSourceImpl
import app.gps.GpsEventsLiveData
import app.gps.GpsStatusLiveData
import app.gps.GpsStatusProvider
import app.gps.GpsStatusSource
import app.home.HomeDataSourceImpl
import app.location.LocationTracker
import app.location.PositionController
import app.location.PositionEventsLiveData
import app.location.PositionStatusLiveData
import app.markerinfo.MarkerCountSource
import app.markerinfo.MarkerEnabledSource
import signalstrengthusecase.AllSignalStrengthMarkersUseCase
import app.markers.MarkerListSourceImpl
import ads.GetAdsConsentStatusUseCase as StateSourceImpl
import app.networks.NetworksRepository
import app.permission.PermissionChecker
import app.prefs.SensitiveDataPrefs
import app.prefs.SharedPrefsSettingsRepository
import app.prefs.ZoneMapPrefs
import screen.ScreenEventsLiveData
import screen.ScreenLiveDataHolder
import screen.ScreenStatusLiveData as ScreenStateLiveData
import screen.ScreenStatusMonitor
import app.position.RepositoryPositionSource as ScreenDataSourceImpl
import app.sensor.OrientationTracker
import app.sensor.ScreenStatusHolder
import app.sensor.ScreenStatusLiveData
import app.sensor.SensorEventsLiveData
import telephony.GetTelephonyPermissionGrantedUseCase as AppSensorRepository
import app.sessionevents.SessionEventsSource
import app.sessionevents.SessionStatusSource
import app.sessionsource.SessionEventsSourceImpl
import xh.UserRemovedUseCase as SessionObserver
import xh.UserSignedOutUseCase as SessionTimer
import xh.UserSignedInUseCase as SessionTracker
import app.settings.SettingsEnabledReaderImpl
import app.settings.SettingsEnabledWriterImpl
import app.settings.SettingsLoaderImpl
import app.settings.SettingsResetterImpl
import app.settings.SettingsSaverImpl
import positionstatus.PositionStatusUseCase as SignalStatusRepository
import app.storage.ValueSinkImpl
import config.GetConfigUseCase
import supportsusecase.OfflineSupportsListUseCase
import supports.SupportsByIdsUseCase
import supportsusecase.SearchResultsUseCase
import supportsusecase.SupportsIdsByCoordinatesUseCase
import app.supports.map.DbUpdateController
import app.supports.map.DbUpdateLiveData
import telephonystatus.TelephonyStatusUseCase as TrackerEventsSource
import app.trackercases.TrackerStatusSource
import subscriptionevents.SubscriptionEventsUseCase as TrackerStatesProvider
import airplane.mode.AirplaneEventsLiveData
import airplane.mode.AirplaneModeReceiver
import airplane.mode.AirplaneStatusLiveData
import airplane.mode.AirplaneStatusRepository
import db.status.RepositoryAirplaneEventSource
import db.status.RepositoryDbStatusController
import db.update.domain.RepositoryDbResetter
import db.update.domain.RepositoryDbUpdateStatusSource
import db.update.domain.RepositoryDbUpdater
import device.info.DeviceInfoCollector
import filters.AuthInterceptor
import filters.FiltersConverterFactory
import map.settings.MapCameraCallbackImpl
import map.settings.ZoneOverlayProviderImpl
import monitor.MonitorSettingsReader
import monitor.MonitorSettingsWriter
import network.MobileNetworkEventsLiveData
import network.MobileNetworkStatusLiveData
import network.MobileNetworkStatusProvider
import network.NetworkConnectivityMonitor
import service.ServiceControllerImpl
import service.ServiceStatusLiveData
import subscription.sim.SubscriptionEventsLiveData
import subscription.sim.SubscriptionMonitor
import subscription.sim.SubscriptionSource
import subscription.sim.SubscriptionStatusLiveData
import app.telephony.TelephonyComponent
import app.telephony.TelephonyLiveData2
import app.telephony.TelephonyLiveData
import app.telephony.TelephonyStateMonitor
import gpsstatus.GpsStatusUseCase as NetworkStateProvider
import userstate.UserProviderImpl
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.reseauxmobiles.R
import com.squareup.moshi.Moshi as h0_2
import com.google.android.gms.internal.ads.mo
import androidx.core.app.NotificationCompat.Builder as w_2
import retrofit2.CallAdapter as c_2
import retrofit2.Retrofit as e0_2
import okhttp3.HttpUrl as t_2
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient as x_2
import androidx.room.Room as o_2
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import converter.json.JsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tool.android.module.data.di.module.*
import app.di.ServiceHolder as ServiceRegistry

/**
 * Holds one provider field per dependency and hands them out through SwitchingProvider. Every
 * branch that needs a Context takes it from appModule through lb.b_2.a.
 */
internal class AppComponent(
    val appModule: lb.a_2
) : ActivityComponentImplBase()  {

    val appComponent = this

    /**
     * The number given to mo.a with each field matches the get() branch that builds that type. For
     * example, keyProvider carries 2 and branch 2 builds a ClipboardTextStore. Field and branch must
     * agree on the type, since the casts in get() are unchecked.
     */
    val settingsStore: ic.a_2<PermissionChecker> =
        mo.a(appComponent, 0)
    val clipboardManager: ic.a_2<ClipboardManager> =
        mo.a(appComponent, 3)
    val keyProvider: ic.a_2<ClipboardTextStore> =
        mo.a(appComponent, 2)
    val encryptedStore: ic.a_2<ValueSinkImpl> =
        mo.a(appComponent, 1)
    val systemInfoA: ic.a_2<PositionEventsLiveData> =
        mo.a(appComponent, 6)
    val systemInfoB: ic.a_2<PositionStatusLiveData> =
        mo.a(appComponent, 7)
    val dataStore: ic.a_2<PositionController> =
        mo.a(appComponent, 5)
    val networkStateStore: ic.a_2<SignalStatusRepository> =
        mo.a(appComponent, 4)
    val okHttpClient: ic.a_2<x_2> =
        mo.a(appComponent, 12)
    val moshi: ic.a_2<h0_2> =
        mo.a(appComponent, 13)
    val retrofit: ic.a_2<e0_2> =
        mo.a(appComponent, 11)
    val reseauxMobilesApi: ic.a_2<ReseauxMobilesApi> =
        mo.a(appComponent, 10)
    val reseauxMobilesDb: ic.a_2<ReseauxMobilesDb> =
        mo.a(appComponent, 14)
    val probeStore: ic.a_2<NetworksRepository> =
        mo.a(appComponent, 9)
    val measurementSource: ic.a_2<SupportsByIdsUseCase> =
        mo.a(appComponent, 8)
    val serviceFactory: ic.a_2<FirebaseSessionReporter> =
        mo.a(appComponent, 16)
    val cellularSignalRepo: ic.a_2<SessionTracker> =
        mo.a(appComponent, 15)
    val cellularDataRepo: ic.a_2<SessionTimer> =
        mo.a(appComponent, 17)
    val cellularVoiceRepo: ic.a_2<SessionObserver> =
        mo.a(appComponent, 18)
    val telephonyManager: ic.a_2<TelephonyManager> =
        mo.a(appComponent, 21)
    val tokenProvider: ic.a_2<TelephonyComponent> =
        mo.a(appComponent, 20)
    val deviceIdRepo: ic.a_2<TrackerEventsSource> =
        mo.a(appComponent, 19)
    val sensorManager: ic.a_2<SensorManager> =
        mo.a(appComponent, 25)
    val sensorRepo: ic.a_2<SensorEventsLiveData> =
        mo.a(appComponent, 24)
    val sensorListener: ic.a_2<ScreenStatusLiveData> =
        mo.a(appComponent, 26)
    val sensorService: ic.a_2<ScreenStatusHolder> =
        mo.a(appComponent, 23)
    val batteryRepo: ic.a_2<HomeDataSourceImpl> =
        mo.a(appComponent, 22)
    val markerRepo: ic.a_2<SupportsIdsByCoordinatesUseCase> =
        mo.a(appComponent, 27)
    val wifiInfoSource: ic.a_2<ZoneMapPrefs> =
        mo.a(appComponent, 29)
    val wifiRepo: ic.a_2<ZoneOverlayProviderImpl> =
        mo.a(appComponent, 28)
    val wifiScanRepo: ic.a_2<MapCameraCallbackImpl> =
        mo.a(appComponent, 30)
    val markerDaoRepo: ic.a_2<OfflineSupportsListUseCase> =
        mo.a(appComponent, 31)
    val markerSyncRepo: ic.a_2<SearchResultsUseCase> =
        mo.a(appComponent, 32)
    val markersDb: ic.a_2<MarkersDb> =
        mo.a(appComponent, 35)
    val markerApi: ic.a_2<MarkersRepository> =
        mo.a(appComponent, 34)
    val measureRepo: ic.a_2<MarkerListSourceImpl> =
        mo.a(appComponent, 33)
    val sessionRepo: ic.a_2<AllSignalStrengthMarkersUseCase> =
        mo.a(appComponent, 36)
    val sessionDaoRepo: ic.a_2<markers.MarkerSourceImpl> =
        mo.a(appComponent, 37)
    val geoRepo: ic.a_2<DeviceInfoCollector> =
        mo.a(appComponent, 39)
    val geoSource: ic.a_2<DeviceSourceImpl> =
        mo.a(appComponent, 38)
    val locationManager: ic.a_2<LocationManager> =
        mo.a(appComponent, 43)
    val powerManager: ic.a_2<GpsEventsLiveData> =
        mo.a(appComponent, 42)
    val gpsRepo: ic.a_2<GpsStatusLiveData> =
        mo.a(appComponent, 44)
    val gpsHelper: ic.a_2<GpsStatusProvider> =
        mo.a(appComponent, 41)
    val gpsService: ic.a_2<NetworkStateProvider> =
        mo.a(appComponent, 40)
    val connectivityManager: ic.a_2<ConnectivityManager> =
        mo.a(appComponent, 48)
    val netSource: ic.a_2<MobileNetworkEventsLiveData> =
        mo.a(appComponent, 47)
    val netRepo: ic.a_2<MobileNetworkStatusLiveData> =
        mo.a(appComponent, 49)
    val netHelper: ic.a_2<MobileNetworkStatusProvider> =
        mo.a(appComponent, 46)
    val cellInfoRepo: ic.a_2<NetworkStatusRepository> =
        mo.a(appComponent, 45)
    val cellInfoSource: ic.a_2<AirplaneEventsLiveData> =
        mo.a(appComponent, 52)
    val cellInfoHelper: ic.a_2<AirplaneStatusLiveData> =
        mo.a(appComponent, 53)
    val cellRepo: ic.a_2<AirplaneStatusRepository> =
        mo.a(appComponent, 51)
    val subscriptionRepo: ic.a_2<AirplaneStatusSourceImpl> =
        mo.a(appComponent, 50)
    val subscriptionManager: ic.a_2<SubscriptionManager> =
        mo.a(appComponent, 58)
    val simSource: ic.a_2<SubscriptionMonitor> =
        mo.a(appComponent, 57)
    val simRepo: ic.a_2<SubscriptionEventsLiveData> =
        mo.a(appComponent, 56)
    val simHelper: ic.a_2<SubscriptionStatusLiveData> =
        mo.a(appComponent, 59)
    val simInfoRepo: ic.a_2<SubscriptionSource> =
        mo.a(appComponent, 55)
    val phoneStateRepo: ic.a_2<TrackerStatesProvider> =
        mo.a(appComponent, 54)
    val appStateRepo: ic.a_2<SensitiveDataPrefs> =
        mo.a(appComponent, 61)
    val screenRepo: ic.a_2<MonitorSettingsWriter> =
        mo.a(appComponent, 60)
    val screenSource: ic.a_2<MonitorSettingsReader> =
        mo.a(appComponent, 62)
    val wakeRepo: ic.a_2<ServiceStatusLiveData> =
        mo.a(appComponent, 65)
    val wakeSource: ic.a_2<ServiceControllerImpl> =
        mo.a(appComponent, 64)
    val wakeHelper: ic.a_2<RepositoryDbStatusController> =
        mo.a(appComponent, 63)
    val wakeLockRepo: ic.a_2<RepositoryAirplaneEventSource> =
        mo.a(appComponent, 66)
    val logRepo: ic.a_2<DbUpdateLiveData> =
        mo.a(appComponent, 69)
    val logSource: ic.a_2<DbUpdateController> =
        mo.a(appComponent, 68)
    val timerRepo: ic.a_2<RepositoryDbUpdateStatusSource> =
        mo.a(appComponent, 67)
    val timerSource: ic.a_2<RepositoryDbUpdater> =
        mo.a(appComponent, 70)
    val timerHelper: ic.a_2<RepositoryDbResetter> =
        mo.a(appComponent, 71)
    val permissionRepo: ic.a_2<AppSensorSource> =
        mo.a(appComponent, 72)
    val permissionSource: ic.a_2<AppSensorRepository> =
        mo.a(appComponent, 73)
    val uploadRepo: ic.a_2<UserEventsLiveData> =
        mo.a(appComponent, 76)
    val uploadSource: ic.a_2<UserStatusLiveData> =
        mo.a(appComponent, 77)
    val userStatusViewModel: ic.a_2<UserStatusViewModel> =
        mo.a(appComponent, 75)
    val userProvider: ic.a_2<UserProviderImpl> =
        mo.a(appComponent, 74)
    val supportsCodeFetcher: ic.a_2<GetConfigUseCase> =
        mo.a(appComponent, 78)
    val sensitiveDataPrefs: ic.a_2<SharedPrefsSettingsRepository> =
        mo.a(appComponent, 80)
    val settingsLoader: ic.a_2<SettingsLoaderImpl> =
        mo.a(appComponent, 79)
    val settingsEnabledReader: ic.a_2<SettingsEnabledReaderImpl> =
        mo.a(appComponent, 81)
    val settingsResetter: ic.a_2<SettingsResetterImpl> =
        mo.a(appComponent, 82)
    val settingsEnabledWriter: ic.a_2<SettingsEnabledWriterImpl> =
        mo.a(appComponent, 83)
    val settingsSaver: ic.a_2<SettingsSaverImpl> =
        mo.a(appComponent, 84)
    val stateSource: ic.a_2<StateSourceImpl> =
        mo.a(appComponent, 85)
    val pendingIntent: ic.a_2<PendingIntent> =
        mo.a(appComponent, 90)
    val notificationBuilder: ic.a_2<w_2> =
        mo.a(appComponent, 89)
    val notificationManager: ic.a_2<NotificationManager> =
        mo.a(appComponent, 91)
    val displayManager: ic.a_2<DisplayManager> =
        mo.a(appComponent, 95)
    val systemPowerManager: ic.a_2<PowerManager> =
        mo.a(appComponent, 96)
    val screenEventsLiveData: ic.a_2<ScreenEventsLiveData> =
        mo.a(appComponent, 94)
    val screenStateLiveData: ic.a_2<ScreenStateLiveData> =
        mo.a(appComponent, 97)
    val screenLiveDataHolder: ic.a_2<ScreenLiveDataHolder> =
        mo.a(appComponent, 93)
    val screenDataSource: ic.a_2<ScreenDataSourceImpl> =
        mo.a(appComponent, 92)
    val batteryEventsLiveData: ic.a_2<BatteryEventsLiveData> =
        mo.a(appComponent, 100)
    val batteryStatusLiveData: ic.a_2<BatteryStatusLiveData> =
        mo.a(appComponent, 101)
    val batteryStatusRepository: ic.a_2<BatteryStatusRepository> =
        mo.a(appComponent, 99)
    val batteryEventsSource: ic.a_2<BatteryEventsSourceImpl> =
        mo.a(appComponent, 98)
    val alarmRepo: ic.a_2<TrackerStatusSource> =
        mo.a(appComponent, 102)
    val alarmSource: ic.a_2<app.markers.MarkerSaverImpl> =
        mo.a(appComponent, 103)
    val alarmHelper: ic.a_2<app.markers.EnabledSourceImpl> =
        mo.a(appComponent, 104)
    val alarmStore: ic.a_2<MarkerCountSource> =
        mo.a(appComponent, 105)
    val alarmCache: ic.a_2<MarkerEnabledSource> =
        mo.a(appComponent, 106)
    val alarmEditor: ic.a_2<markers.MarkerSaverImpl> =
        mo.a(appComponent, 107)
    val alarmSync: ic.a_2<markers.EnabledSourceImpl> =
        mo.a(appComponent, 108)
    val alarmLog: ic.a_2<SessionEventsSource> =
        mo.a(appComponent, 109)
    val alarmState: ic.a_2<SessionEventsSourceImpl> =
        mo.a(appComponent, 110)
    val alarmTimer: ic.a_2<SessionStatusSource> =
        mo.a(appComponent, 111)

    /**
     * No setup runs here; the fields above are assigned when the component is constructed.
     */
    override fun initialize() {}
    /**
     * Each call creates a new ServiceRegistry that points back at this component.
     */
    override fun newServiceRegistry(): ServiceRegistry = ServiceRegistry(appComponent)
    /**
     * Always returns the immutable shared empty set, so callers cannot add to it.
     */
    override fun emptyCache(): Set<Boolean> = Collections.emptySet()
    /**
     * Each call creates a new ActivityRetainedHolder that points back at this component.
     */
    override fun newViewModelRegistry(): ActivityRetainedHolder = ActivityRetainedHolder(appComponent)

    // Hilt's entry points on the singleton component, under their library names.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptyCache()
    override fun retainedComponentBuilder(): ActivityRetainedHolder = newViewModelRegistry()
    override fun serviceComponentBuilder(): ServiceRegistry = newServiceRegistry()

    // The providers the Java components (activity, fragment, service) read, under the names they
    // read them by.
    @JvmField val permissionRepositoryProvider = settingsStore
    @JvmField val copyToClipboardUseCaseProvider: ic.a_2<out app.storage.CopyToClipboardUseCase> = encryptedStore
    @JvmField val getPositionStatusUseCaseProvider = networkStateStore
    @JvmField val getSupportInfosUseCaseProvider = measurementSource
    @JvmField val notificationBuilderProvider = notificationBuilder
    @JvmField val notificationManagerProvider = notificationManager
    @JvmField val getDeviceInfosUseCaseProvider = geoSource
    @JvmField val getUserStatusUseCaseProvider = userProvider
    @JvmField val getGpsStatusUseCaseProvider = gpsService
    @JvmField val getScreenStatusUseCaseProvider = screenDataSource
    @JvmField val getMobileNetworkStatusUseCaseProvider = cellInfoRepo
    @JvmField val getBatteryEventsUseCaseProvider = batteryEventsSource
    @JvmField val getTelephonyStatusUseCaseProvider = deviceIdRepo
    @JvmField val getTelephonyEventsUseCaseProvider = alarmRepo
    @JvmField val gpsPermissionGrantedUseCaseProvider = permissionRepo
    @JvmField val telephonyPermissionGrantedUseCaseProvider = permissionSource
    @JvmField val fetchDeviceStateUseCaseProvider = alarmSource
    @JvmField val removeAllPathMarkerUseCaseProvider = alarmHelper
    @JvmField val addSignalStrengthMarkerUseCaseProvider = alarmStore
    @JvmField val removeAllSignalStrengthMarkerUseCaseProvider = alarmCache
    @JvmField val addCellMarkerUseCaseProvider = alarmEditor
    @JvmField val removeAllCellMarkerUseCaseProvider = alarmSync
    @JvmField val startFirebaseSessionUseCaseProvider = alarmLog
    @JvmField val addFirebaseDataUseCaseProvider = alarmState
    @JvmField val stopFirebaseSessionUseCaseProvider = alarmTimer

    /**
     * One provider class serves every type, and id picks the branch in get(). The `as T` casts are
     * unchecked. If a field's declared type and its id's branch disagree, the ClassCastException
     * appears where the caller uses the value, not inside get().
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val id: Int
    ) : ic.a_2<T> {

        // Ids are grouped by hundreds: 0..99 first, 100..111 second.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id / 100) {

            // Example: id 105 gives 105 / 100 = 1, so it is built by the MarkerCountSource branch
            // of the second group. Id 42 gives 0 and stays in this group. Ids above 111 or below 0
            // always end in AssertionError. Small negative ids truncate toward 0 here and then
            // match no inner branch.
            0 -> when (id) {
                0 -> PermissionChecker(
                    lb.b_2.a(appComponent.appModule)
                ) as T

                // Reads keyProvider, which in turn reads clipboardManager, so id 1 relies on ids 2
                // and 3.
                1 -> ValueSinkImpl(
                    appComponent.keyProvider.get()
                ) as T

                2 -> ClipboardTextStore(
                    appComponent.clipboardManager.get()
                ) as T

                // getSystemService can return null, and the non-null cast then throws
                // NullPointerException here. This applies to every system-service branch except
                // 58.
                3 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("clipboard") as ClipboardManager as T

                4 -> SignalStatusRepository(
                    appComponent.dataStore.get()
                ) as T

                // Combines the two location LiveData from branches 6 and 7, and is itself read by
                // branch 4.
                5 -> PositionController(
                    appComponent.systemInfoA.get(),
                    appComponent.systemInfoB.get()
                ) as T

                // Branches 6 and 7 each construct their own LocationTracker, so the events and
                // status LiveData never share a tracker instance. The same holds for the pairs
                // 24/26, 42/44, 47/49, 52/53, 76/77, 87/88, 94/97 and 100/101.
                6 -> PositionEventsLiveData(LocationTracker(lb.b_2.a(appComponent.appModule))) as T

                7 -> PositionStatusLiveData(LocationTracker(lb.b_2.a(appComponent.appModule))) as T

                8 -> SupportsByIdsUseCase(
                    appComponent.probeStore.get()
                ) as T

                // probeStore is read by branches 8, 27, 31, 32 and 78. Each of them therefore
                // pulls in the API from branch 10 and the database from branch 14.
                9 -> NetworksRepository(
                    appComponent.reseauxMobilesApi.get(),
                    appComponent.reseauxMobilesDb.get()
                ) as T

                // Checks the API interface, optionally loads its methods eagerly, then builds its proxy.
                10 -> {
                    val retrofit = appComponent.retrofit.get()
                    // Proxy.newProxyInstance below only accepts interfaces, so a class here fails
                    // early with this message.
                    if (!ReseauxMobilesApi::class.java.isInterface) {
                        throw IllegalArgumentException("API declarations must be interfaces.")
                    }
                    // Breadth-first walk over ReseauxMobilesApi and every interface it extends,
                    // directly or further up. The deque starts with room for one entry and grows
                    // as parents are queued.
                    val deque = ArrayDeque<Class<*>>(1)
                    deque.add(ReseauxMobilesApi::class.java)
                    while (!deque.isEmpty()) {
                        val candidate = deque.removeFirst()
                        // Any generic interface in the hierarchy is rejected. For a generic parent
                        // named Base the message reads "Type parameters are unsupported on Base
                        // which is an interface of" followed by the full ReseauxMobilesApi class
                        // name. The suffix is left off when the API interface itself is generic.
                        if (candidate.typeParameters.size != 0) {
                            val builder = StringBuilder("Type parameters are unsupported on ")
                            builder.append(candidate.name)
                            if (candidate != ReseauxMobilesApi::class.java) {
                                builder.append(" which is an interface of ")
                                builder.append(ReseauxMobilesApi::class.java.name)
                            }
                            val message = builder.toString()
                            throw IllegalArgumentException(message)
                        }
                        // Parents are queued behind the current interface, so nearer interfaces
                        // are checked before farther ones. A parent reached through two paths is
                        // queued and checked twice, which costs only time.
                        Collections.addAll(deque, *candidate.interfaces)
                    }
                    // Retrofit's create() does what follows:
                    // With retrofit.g set, methods go to retrofit.b one by one before the proxy
                    // exists. They go in whatever order Class.getDeclaredMethods returns, which is
                    // unspecified.
                    // Static methods are always skipped. Default methods are skipped only
                    // when platform.a is true. Only methods declared directly on
                    // ReseauxMobilesApi are visited, not those inherited from parent
                    // interfaces.
                    // Every call on the returned object goes to the d0_2 handler. The API
                    // interface's own class loader is used so the proxy can see that interface.
                    retrofit.create(ReseauxMobilesApi::class.java) as T
                }

                // Builds e0_2 from okHttpClient (branch 12) and moshi (branch 13). Branch 10 reads
                // this one, so the API proxy depends on all three.
                11 -> {
                    val okHttpClient = appComponent.okHttpClient.get()
                    val moshi = appComponent.moshi.get()
                    val converterFactories = ArrayList<Converter.Factory>()
                    val callAdapterFactories = ArrayList<c_2.Factory>()
                    val baseUrl = ApiSettings.baseUrl.toHttpUrl() // the code named https://www.cellmap.example/
                    val pathSegments: List<String> = baseUrl.pathSegments
                    // The last path segment of the parsed base URL must be empty, which the
                    // message ties to a trailing slash. Otherwise building stops here with
                    // IllegalArgumentException.
                    if ("" != pathSegments[pathSegments.size - 1]) {
                        val message = "baseUrl must end in /: $baseUrl"
                        throw IllegalArgumentException(message)
                    }
                    converterFactories.add(JsonConverterFactory(moshi))
                    converterFactories.add(FiltersConverterFactory(moshi))
                    // gc.a_2.b is read once, at build time. If it is null then, the provider
                    // throws NullPointerException and no ig.h_2 is created.
                    val scheduler: io.reactivex.Scheduler? = io.reactivex.schedulers.Schedulers.io()
                    if (scheduler == null) {
                        throw NullPointerException("scheduler == null")
                    }
                    // Call adapters keep the order built here: ig.h_2 first, then e_2.a only when
                    // platform.a is true, then the default i_2 last.
                    callAdapterFactories.add(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                    // the supports-by-ids call is RxJava 3
                    callAdapterFactories.add(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                    // Retrofit.Builder's build() does what follows:
                    // platform.a() may return null. The same executor value goes to both i_2 and
                    // e0_2.
                    // Capacity matches what is added next: one for hg.a_2, the two factories, and
                    // one more when platform.a is true. That gives 1 + 2 + 1 = 4 entries, or 3
                    // otherwise.
                    // Converter order is hg.a_2 first, then jg.a_2 and FiltersConverterFactory as
                    // added above, then u_2.a last, only when platform.a is true.
                    val allConverters = ArrayList<Converter.Factory>()
                    allConverters.addAll(converterFactories)
                    val allCallAdapters = ArrayList<c_2.Factory>(callAdapterFactories)
                    // Both lists are wrapped read-only before e0_2 receives them. Adding to them
                    // later through these references throws UnsupportedOperationException.
                    val converters = Collections.unmodifiableList(allConverters)
                    val callAdapters = Collections.unmodifiableList(allCallAdapters)
                    val builder = e0_2.Builder().client(okHttpClient).baseUrl(baseUrl)
                    converters.forEach { builder.addConverterFactory(it) }
                    callAdapters.forEach { builder.addCallAdapterFactory(it) }
                    builder.build() as T
                }

                12 -> {
                    val loggingInterceptor = HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                    val authInterceptor = AuthInterceptor()
                    val builder = x_2.Builder()
                    // Interceptors are added in this order, logging before authInterceptor.
                    // Swapping these two lines swaps their positions in builder.c.
                    builder.addInterceptor(loggingInterceptor)
                    builder.addInterceptor(authInterceptor)
                    builder.build() as T
                }

                13 -> {
                    val builder = h0_2.Builder()
                    // The ten adapters are registered in exactly this order, all ahead of eb.b_2.
                    builder.add(DateAdapter())
                    builder.add(ByteArrayAdapter())
                    builder.add(FilterSupportTechnoAdapter())
                    builder.add(FilterSupportChangeAdapter())
                    builder.add(FilterSupportStateAdapter())
                    builder.add(FilterDataTechnoAdapter())
                    builder.add(FilterDataTypeAdapter())
                    builder.add(FilterDataGraphAdapter())
                    builder.add(FilterDataGraphZoneAdapter())
                    builder.add(FilterDataCollectedFromAdapter())
                    val adapterFactory = KotlinJsonAdapterFactory()
                    // eb.b_2 is inserted at position builder.b rather than appended, and builder.b
                    // is then moved past it. A later insertion of this kind therefore lands right
                    // after it.
                    builder.add(adapterFactory)
                    builder.build() as T
                }

                // This database comes from ReseauxMobilesDb.getInstance rather than a builder
                // here, so its setup is decided in that class.
                14 -> ReseauxMobilesDb.getInstance(lb.b_2.a(appComponent.appModule)) as T

                15 -> SessionTracker(
                    appComponent.serviceFactory.get()
                ) as T

                16 -> FirebaseSessionReporter() as T

                17 -> SessionTimer(
                    appComponent.serviceFactory.get()
                ) as T

                18 -> SessionObserver(
                    appComponent.serviceFactory.get()
                ) as T

                19 -> TrackerEventsSource(
                    appComponent.tokenProvider.get()
                ) as T

                // Read by branches 19 and 102. TelephonyStateMonitor.Factory gets the same context
                // as every other branch.
                20 -> TelephonyComponent(
                    appComponent.telephonyManager.get(),
                    TelephonyStateMonitor.Factory(lb.b_2.a(appComponent.appModule)),
                    TelephonyLiveData.Placeholder(),
                    TelephonyLiveData2.Companion,
                ) as T

                21 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("phone") as TelephonyManager as T

                22 -> HomeDataSourceImpl(
                    appComponent.sensorService.get()
                ) as T

                23 -> ScreenStatusHolder(
                    appComponent.sensorRepo.get(),
                    appComponent.sensorListener.get(),
                ) as T

                24 -> SensorEventsLiveData(
                    OrientationTracker(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.sensorManager.get(),
                    ),
                ) as T

                25 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("sensor") as SensorManager as T

                26 -> ScreenStatusLiveData(
                    OrientationTracker(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.sensorManager.get(),
                    ),
                ) as T

                27 -> SupportsIdsByCoordinatesUseCase(
                    appComponent.probeStore.get()
                ) as T

                28 -> ZoneOverlayProviderImpl(
                    appComponent.wifiInfoSource.get(),
                ) as T

                29 -> ZoneMapPrefs(
                    lb.b_2.a(appComponent.appModule),
                ) as T

                30 -> MapCameraCallbackImpl(
                    appComponent.wifiInfoSource.get(),
                ) as T

                31 -> OfflineSupportsListUseCase(
                    appComponent.probeStore.get()
                ) as T

                32 -> SearchResultsUseCase(
                    appComponent.probeStore.get()
                ) as T

                33 -> MarkerListSourceImpl(
                    appComponent.markerApi.get()
                ) as T

                34 -> MarkersRepository(
                    appComponent.markersDb.get()
                ) as T

                // The file name selects the on-device database file. A different name opens a
                // separate file and leaves existing data in the old one.
                35 -> o_2.databaseBuilder(
                        lb.b_2.a(appComponent.appModule),
                        MarkersDb::class.java,
                        "MarkersDatabase.db"
                ).apply {
                    fallbackToDestructiveMigration()
                }.build() as T

                36 -> AllSignalStrengthMarkersUseCase(
                    appComponent.markerApi.get()
                ) as T

                37 -> markers.MarkerSourceImpl(
                    appComponent.markerApi.get()
                ) as T

                38 -> DeviceSourceImpl(
                    appComponent.geoRepo.get(),
                ) as T

                39 -> DeviceInfoCollector(
                    lb.b_2.a(appComponent.appModule),
                ) as T

                40 -> NetworkStateProvider(
                    appComponent.gpsHelper.get(),
                ) as T

                41 -> GpsStatusProvider(
                    appComponent.powerManager.get(),
                    appComponent.gpsRepo.get(),
                ) as T

                42 -> GpsEventsLiveData(
                    GpsStatusSource(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.locationManager.get(),
                    ),
                ) as T

                43 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("location") as LocationManager as T

                44 -> GpsStatusLiveData(
                    GpsStatusSource(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.locationManager.get(),
                    ),
                ) as T

                45 -> NetworkStatusRepository(
                    appComponent.netHelper.get(),
                ) as T

                46 -> MobileNetworkStatusProvider(
                    appComponent.netSource.get(),
                    appComponent.netRepo.get(),
                ) as T

                47 -> MobileNetworkEventsLiveData(
                    NetworkConnectivityMonitor(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.connectivityManager.get(),
                    ),
                ) as T

                48 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("connectivity") as ConnectivityManager as T

                49 -> MobileNetworkStatusLiveData(
                    NetworkConnectivityMonitor(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.connectivityManager.get(),
                    ),
                ) as T

                50 -> AirplaneStatusSourceImpl(
                    appComponent.cellRepo.get(),
                ) as T

                51 -> AirplaneStatusRepository(
                    appComponent.cellInfoSource.get(),
                    appComponent.cellInfoHelper.get(),
                ) as T

                52 -> AirplaneEventsLiveData(
                    AirplaneModeReceiver(lb.b_2.a(appComponent.appModule)),
                ) as T

                53 -> AirplaneStatusLiveData(
                    AirplaneModeReceiver(lb.b_2.a(appComponent.appModule)),
                ) as T

                54 -> TrackerStatesProvider(
                    appComponent.simInfoRepo.get(),
                ) as T

                55 -> SubscriptionSource(
                    appComponent.simRepo.get(),
                    appComponent.simHelper.get(),
                ) as T

                56 -> SubscriptionEventsLiveData(
                    appComponent.simSource.get(),
                ) as T

                // Reads telephonyManager from branch 21, the same one TelephonyComponent reads,
                // and the possibly null subscriptionManager from branch 58.
                57 -> SubscriptionMonitor(
                    lb.b_2.a(appComponent.appModule),
                    appComponent.subscriptionManager.get(),
                    appComponent.telephonyManager.get(),
                    TelephonyStateMonitor.Factory(lb.b_2.a(appComponent.appModule)),
                    TelephonyLiveData.Placeholder(),
                    TelephonyLiveData2.Companion,
                ) as T

                // Unlike the other system-service branches, this nullable cast passes a null
                // result on instead of throwing here.
                58 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("telephony_subscription_service") as SubscriptionManager? as T

                59 -> SubscriptionStatusLiveData(
                    appComponent.simSource.get(),
                ) as T

                60 -> MonitorSettingsWriter(
                    appComponent.appStateRepo.get(),
                ) as T

                61 -> SensitiveDataPrefs(
                    lb.b_2.a(appComponent.appModule),
                ) as T

                62 -> MonitorSettingsReader(
                    appComponent.appStateRepo.get(),
                ) as T

                63 -> RepositoryDbStatusController(
                    appComponent.wakeSource.get(),
                ) as T

                64 -> ServiceControllerImpl(
                    appComponent.wakeRepo.get(),
                ) as T

                65 -> ServiceStatusLiveData(
                    lb.b_2.a(appComponent.appModule),
                ) as T

                66 -> RepositoryAirplaneEventSource(
                    appComponent.wakeSource.get(),
                ) as T

                67 -> RepositoryDbUpdateStatusSource(
                    appComponent.logSource.get(),
                ) as T

                68 -> DbUpdateController(
                    appComponent.logRepo.get(),
                ) as T

                69 -> DbUpdateLiveData(
                    lb.b_2.a(appComponent.appModule),
                ) as T

                70 -> RepositoryDbUpdater(
                    appComponent.logSource.get(),
                ) as T

                71 -> RepositoryDbResetter(
                    appComponent.logSource.get(),
                ) as T

                72 -> AppSensorSource(
                    appComponent.settingsStore.get(),
                ) as T

                73 -> AppSensorRepository(
                    appComponent.settingsStore.get(),
                ) as T

                74 -> UserProviderImpl(
                    appComponent.userStatusViewModel.get(),
                ) as T

                75 -> UserStatusViewModel(
                    appComponent.uploadRepo.get(),
                    appComponent.uploadSource.get(),
                ) as T

                76 -> UserEventsLiveData(
                    AuthListenerHolder(),
                ) as T

                77 -> UserStatusLiveData(
                    AuthListenerHolder(),
                ) as T

                78 -> GetConfigUseCase(
                    appComponent.probeStore.get()
                ) as T

                79 -> SettingsLoaderImpl(
                    appComponent.sensitiveDataPrefs.get()
                ) as T

                80 -> SharedPrefsSettingsRepository(
                    lb.b_2.a(appComponent.appModule),
                ) as T

                81 -> SettingsEnabledReaderImpl(
                    appComponent.sensitiveDataPrefs.get()
                ) as T

                82 -> SettingsResetterImpl(
                    appComponent.sensitiveDataPrefs.get()
                ) as T

                83 -> SettingsEnabledWriterImpl(
                    appComponent.sensitiveDataPrefs.get()
                ) as T

                84 -> SettingsSaverImpl(
                    appComponent.sensitiveDataPrefs.get()
                ) as T

                // The consent status use case reads the consent state itself.
                85 -> StateSourceImpl(
                    lb.b_2.a(appComponent.appModule)
                ) as T

                89 -> {
                    val context = lb.b_2.a(appComponent.appModule)
                    val pendingIntent = appComponent.pendingIntent.get()
                    // The builder is returned unbuilt, tied to a fixed channel id. On Android 8.0
                    // and later a notification is only shown if a channel with this id has been
                    // created.
                    val builder = w_2(context, "timer_channel_id")
                    builder.setAutoCancel(false)
                    builder.setOngoing(false)
                    // The notification stores a timestamp of 0 instead of the creation time.
                    builder.setWhen(0L)
                    builder.setSmallIcon(R.drawable.ic_notification)
                    builder.setContentTitle(context.getText(R.string.app_name))
                    builder.setContentText("")
                    // The PendingIntent from branch 90 is attached here, so resolving 89 also
                    // resolves 90.
                    builder.setContentIntent(pendingIntent)
                    builder as T
                }

                90 -> {
                    val context = lb.b_2.a(appComponent.appModule)
                    // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
                    // FLAG_UPDATE_CURRENT makes a repeat call with the same request code and
                    // intent update the existing PendingIntent's extras instead of creating
                    // another. getLaunchIntentForPackage returns null when the package has no
                    // launchable activity.
                    PendingIntent.getActivity(
                        context, 420,
                        context.packageManager.getLaunchIntentForPackage("tool.android.reseauxmobiles"),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    ) as T
                }

                91 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("notification") as NotificationManager as T

                92 -> ScreenDataSourceImpl(
                    appComponent.screenLiveDataHolder.get()
                ) as T

                93 -> ScreenLiveDataHolder(
                    appComponent.screenEventsLiveData.get(),
                    appComponent.screenStateLiveData.get(),
                ) as T

                94 -> ScreenEventsLiveData(
                    ScreenStatusMonitor(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.displayManager.get(),
                        appComponent.systemPowerManager.get(),
                    ),
                ) as T

                95 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("display") as DisplayManager as T

                96 -> lb.b_2.a(appComponent.appModule)
                    .getSystemService("power") as PowerManager as T

                97 -> ScreenStateLiveData(
                    ScreenStatusMonitor(
                        lb.b_2.a(appComponent.appModule),
                        appComponent.displayManager.get(),
                        appComponent.systemPowerManager.get(),
                    ),
                ) as T

                98 -> BatteryEventsSourceImpl(
                    appComponent.batteryStatusRepository.get()
                ) as T

                99 -> BatteryStatusRepository(
                    appComponent.batteryEventsLiveData.get(),
                    appComponent.batteryStatusLiveData.get(),
                ) as T

                else -> throw AssertionError(id)
            }

            // Second group, covering ids 100 through 111. Ids 112 to 199 reach the else below.
            1 -> when (id) {
                100 -> BatteryEventsLiveData(
                    BatteryReceiver(lb.b_2.a(appComponent.appModule)),
                ) as T

                101 -> BatteryStatusLiveData(
                    BatteryReceiver(lb.b_2.a(appComponent.appModule)),
                ) as T

                102 -> TrackerStatusSource(
                    appComponent.tokenProvider.get()
                ) as T

                103 -> app.markers.MarkerSaverImpl(
                    appComponent.markerApi.get()
                ) as T

                104 -> app.markers.EnabledSourceImpl(
                    appComponent.markerApi.get()
                ) as T

                105 -> MarkerCountSource(
                    appComponent.markerApi.get()
                ) as T

                106 -> MarkerEnabledSource(
                    appComponent.markerApi.get()
                ) as T

                107 -> markers.MarkerSaverImpl(
                    appComponent.markerApi.get()
                ) as T

                108 -> markers.EnabledSourceImpl(
                    appComponent.markerApi.get()
                ) as T

                109 -> SessionEventsSource(
                    appComponent.serviceFactory.get()
                ) as T

                110 -> SessionEventsSourceImpl(
                    appComponent.serviceFactory.get()
                ) as T

                111 -> SessionStatusSource(
                    appComponent.serviceFactory.get()
                ) as T

                else -> throw AssertionError(id)
            }

            else -> throw AssertionError(id)
        }

    }

}
