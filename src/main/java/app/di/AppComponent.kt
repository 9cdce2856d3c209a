/*
 * Builds the app's object graph by hand. Each dependency is a Provider field made by
 * ScopedProvider.a with an integer id, and SwitchingProvider.get() turns that id into a
 * constructor or lookup call. Each branch fetches its own inputs through other provider fields of
 * this same component, so one get() can walk a long chain. For example, the supports-by-ids use
 * case pulls NetworksRepository, which pulls the Retrofit proxy for ReseauxMobilesApi (built on
 * OkHttpClient and Moshi) and ReseauxMobilesDb. Every Context comes from appModule, and Android
 * system services are looked up from it by service name.
 */
package app.di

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
import airplanestatus.AirplaneStatusUseCase
import app.networks.api.ApiSettings
import app.networks.api.ReseauxMobilesApi
import gps.GetGpsPermissionsGrantedUseCase
import app.auth.FirebaseSessionReporter
import app.auth2.AuthListenerHolder
import app.auth2.UserEventsLiveData
import app.auth2.UserStatusLiveData
import app.auth2.UserStatusViewModel
import app.battery.BatteryEventsLiveData
import app.battery.BatteryReceiver
import app.battery.BatteryStatusLiveData
import app.battery.BatteryEventsSourceImpl
import app.repo.RepositoryItemsProvider
import app.clipboard.ClipboardTextStore
import mobilenetworkstatus.MobileNetworkStatusUseCase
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
import app.markerinfo.AddSignalStrengthMarkerUseCase
import app.markerinfo.RemoveAllSignalStrengthMarkersUseCase
import signalstrengthusecase.AllSignalStrengthMarkersUseCase
import app.markers.MarkerListSourceImpl
import ads.GetAdsConsentStatusUseCase
import app.networks.NetworksRepository
import app.permission.PermissionChecker
import app.prefs.SensitiveDataPrefs
import app.prefs.SharedPrefsSettingsRepository
import app.prefs.ZoneMapPrefs
import screen.ScreenEventsLiveData
import screen.ScreenLiveDataHolder
import screen.ScreenStatusLiveData
import screen.ScreenStatusMonitor
import app.position.RepositoryScreenStatusSource
import app.sensor.OrientationTracker
import app.sensor.CompassStatusHolder
import app.sensor.CompassStatusLiveData
import app.sensor.SensorEventsLiveData
import telephony.GetTelephonyPermissionGrantedUseCase
import app.sessionevents.SessionEventsSource
import app.sessionevents.SessionStatusSource
import app.sessionsource.SessionEventsSourceImpl
import xh.UserRemovedUseCase
import xh.UserSignedOutUseCase
import xh.UserSignedInUseCase
import app.settings.SettingsEnabledReaderImpl
import app.settings.SettingsEnabledWriterImpl
import app.settings.SettingsLoaderImpl
import app.settings.SettingsResetterImpl
import app.settings.SettingsSaverImpl
import positionstatus.PositionStatusUseCase
import app.storage.ValueSinkImpl
import config.GetConfigUseCase
import supportsusecase.OfflineSupportsListUseCase
import supports.SupportsByIdsUseCase
import supportsusecase.SearchResultsUseCase
import supportsusecase.SupportsIdsByCoordinatesUseCase
import app.supports.map.DbUpdateController
import app.supports.map.DbUpdateLiveData
import telephonystatus.TelephonyStatusUseCase
import app.trackercases.TelephonyEventsUseCase
import subscriptionevents.SubscriptionEventsUseCase
import airplane.mode.AirplaneEventsLiveData
import airplane.mode.AirplaneModeReceiver
import airplane.mode.AirplaneStatusLiveData
import airplane.mode.AirplaneStatusRepository
import db.status.RepositoryServiceEventSource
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
import app.telephony.TelephonyStatusLiveData
import app.telephony.TelephonyLiveData
import app.telephony.TelephonyStateMonitor
import gpsstatus.GpsStatusUseCase
import userstate.UserProviderImpl
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.reseauxmobiles.R
import com.squareup.moshi.Moshi
import androidx.core.app.NotificationCompat
import retrofit2.CallAdapter
import retrofit2.Retrofit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import androidx.room.Room
import java.util.ArrayDeque
import java.util.Collections
import converter.json.JsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tool.android.module.data.di.module.*
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider

/**
 * Holds one provider field per dependency and hands them out through SwitchingProvider. Every
 * branch that needs a Context takes it from appModule through ApplicationContextModule_ProvideContextFactory.
 */
internal class AppComponent(
    val appModule: ApplicationContextModule
) : ActivityComponentImplBase()  {

    /**
     * Kotlin runs property initializers in textual order, so this line has to stay above every
     * provider field. Each of those fields passes appComponent to ScopedProvider.a, and a field
     * declared above this line would see appComponent still unassigned.
     */
    val appComponent = this

    /**
     * The number given to ScopedProvider.a with each field matches the get() branch that builds that type. For
     * example, clipboardTextStoreProvider carries 2 and branch 2 builds a ClipboardTextStore. Field and branch must
     * agree on the type, since the casts in get() are unchecked.
     */
    @JvmField
    val permissionCheckerProvider: Provider<PermissionChecker> =
        ScopedProvider.a(appComponent, 0)
    /**
     * Ids do not follow declaration order here: 3, then 2, then 1. A field is matched to its get()
     * branch by the number alone, so reordering fields changes nothing, but changing a number
     * does.
     */
    val clipboardManagerProvider: Provider<ClipboardManager> =
        ScopedProvider.a(appComponent, 3)
    val clipboardTextStoreProvider: Provider<ClipboardTextStore> =
        ScopedProvider.a(appComponent, 2)
    /**
     * Named for copying to the clipboard, but its type is ValueSinkImpl, the outer end of the
     * clipboard chain built by branch 1.
     */
    @JvmField
    val copyToClipboardUseCaseProvider: Provider<ValueSinkImpl> =
        ScopedProvider.a(appComponent, 1)
    val positionEventsLiveDataProvider: Provider<PositionEventsLiveData> =
        ScopedProvider.a(appComponent, 6)
    val positionStatusLiveDataProvider: Provider<PositionStatusLiveData> =
        ScopedProvider.a(appComponent, 7)
    /**
     * Combines the two position LiveData providers (ids 6 and 7). Branch 4 wraps it into the
     * PositionStatusUseCase handed out by the field below.
     */
    val positionControllerProvider: Provider<PositionController> =
        ScopedProvider.a(appComponent, 5)
    @JvmField
    val getPositionStatusUseCaseProvider: Provider<PositionStatusUseCase> =
        ScopedProvider.a(appComponent, 4)
    /**
     * Among the branches, only the Retrofit branch 11 reads this client. Changing interceptors
     * here therefore affects every ReseauxMobilesApi call.
     */
    val okHttpClientProvider: Provider<OkHttpClient> =
        ScopedProvider.a(appComponent, 12)
    @JvmField
    val moshiProvider: Provider<Moshi> =
        ScopedProvider.a(appComponent, 13)
    val retrofitProvider: Provider<Retrofit> =
        ScopedProvider.a(appComponent, 11)
    /**
     * The Retrofit proxy for ReseauxMobilesApi. Among the branches, branch 9 is its only reader.
     */
    val reseauxMobilesApiProvider: Provider<ReseauxMobilesApi> =
        ScopedProvider.a(appComponent, 10)
    val reseauxMobilesDbProvider: Provider<ReseauxMobilesDb> =
        ScopedProvider.a(appComponent, 14)
    val networksRepositoryProvider: Provider<NetworksRepository> =
        ScopedProvider.a(appComponent, 9)
    @JvmField
    val getSupportsByIdsUseCaseProvider: Provider<SupportsByIdsUseCase> =
        ScopedProvider.a(appComponent, 8)
    /**
     * FirebaseSessionReporter from branch 16 is the sole constructor argument of six providers:
     * ids 15, 17, 18, 109, 110 and 111.
     */
    val firebaseSessionReporterProvider: Provider<FirebaseSessionReporter> =
        ScopedProvider.a(appComponent, 16)
    @JvmField
    val userSignedInUseCaseProvider: Provider<UserSignedInUseCase> =
        ScopedProvider.a(appComponent, 15)
    @JvmField
    val userSignedOutUseCaseProvider: Provider<UserSignedOutUseCase> =
        ScopedProvider.a(appComponent, 17)
    @JvmField
    val userRemovedUseCaseProvider: Provider<UserRemovedUseCase> =
        ScopedProvider.a(appComponent, 18)
    val telephonyManagerProvider: Provider<TelephonyManager> =
        ScopedProvider.a(appComponent, 21)
    /**
     * TelephonyComponent feeds two use cases: TelephonyStatusUseCase from branch 19, and
     * TelephonyEventsUseCase from branch 102 in the second id group.
     */
    val telephonyComponentProvider: Provider<TelephonyComponent> =
        ScopedProvider.a(appComponent, 20)
    @JvmField
    val getTelephonyStatusUseCaseProvider: Provider<TelephonyStatusUseCase> =
        ScopedProvider.a(appComponent, 19)
    /**
     * SensorManager from branch 25. Branches 24 and 26 each wrap it in their own new
     * OrientationTracker.
     */
    val sensorManagerProvider: Provider<SensorManager> =
        ScopedProvider.a(appComponent, 25)
    val sensorEventsLiveDataProvider: Provider<SensorEventsLiveData> =
        ScopedProvider.a(appComponent, 24)
    val compassStatusLiveDataProvider: Provider<CompassStatusLiveData> =
        ScopedProvider.a(appComponent, 26)
    val compassStatusHolderProvider: Provider<CompassStatusHolder> =
        ScopedProvider.a(appComponent, 23)
    /**
     * Despite its name, this provider yields a HomeDataSourceImpl. Branch 22 builds it on the
     * compass chain: 23, then 24 and 26, then 25.
     */
    @JvmField
    val getBoussoleStatusUseCaseProvider: Provider<HomeDataSourceImpl> =
        ScopedProvider.a(appComponent, 22)
    @JvmField
    val getSupportsIdsByCoordinatesUseCaseProvider: Provider<SupportsIdsByCoordinatesUseCase> =
        ScopedProvider.a(appComponent, 27)
    /**
     * ZoneMapPrefs from branch 29 is the only constructor argument of both ZoneOverlayProviderImpl
     * (branch 28) and MapCameraCallbackImpl (branch 30).
     */
    val zoneMapPrefsProvider: Provider<ZoneMapPrefs> =
        ScopedProvider.a(appComponent, 29)
    /**
     * The name speaks of getting map settings, but the type is ZoneOverlayProviderImpl. The field
     * below is likewise typed MapCameraCallbackImpl.
     */
    @JvmField
    val getMapSettingsLatLngZoomUseCaseProvider: Provider<ZoneOverlayProviderImpl> =
        ScopedProvider.a(appComponent, 28)
    @JvmField
    val setMapSettingsLatLngZoomUseCaseProvider: Provider<MapCameraCallbackImpl> =
        ScopedProvider.a(appComponent, 30)
    @JvmField
    val getOfflineSupportsListUseCaseProvider: Provider<OfflineSupportsListUseCase> =
        ScopedProvider.a(appComponent, 31)
    @JvmField
    val getSearchResultsUseCaseProvider: Provider<SearchResultsUseCase> =
        ScopedProvider.a(appComponent, 32)
    /**
     * The Room MarkersDb from branch 35. Only MarkersRepository in branch 34 reads it.
     */
    val markersDbProvider: Provider<MarkersDb> =
        ScopedProvider.a(appComponent, 35)
    /**
     * MarkersRepository is the single dependency of nine providers: ids 33, 36, 37 and 103 through
     * 108. Any of them opens the marker database through branch 35.
     */
    val markersRepositoryProvider: Provider<MarkersRepository> =
        ScopedProvider.a(appComponent, 34)
    @JvmField
    val getAllPathMarkersUseCaseProvider: Provider<MarkerListSourceImpl> =
        ScopedProvider.a(appComponent, 33)
    @JvmField
    val getAllSignalStrengthMarkersUseCaseProvider: Provider<AllSignalStrengthMarkersUseCase> =
        ScopedProvider.a(appComponent, 36)
    /**
     * Fully qualified because the package markers and the package app.markers both supply marker
     * classes. This one is markers.MarkerSourceImpl, built by branch 37.
     */
    @JvmField
    val getAllCellMarkersUseCaseProvider: Provider<markers.MarkerSourceImpl> =
        ScopedProvider.a(appComponent, 37)
    val deviceInfoCollectorProvider: Provider<DeviceInfoCollector> =
        ScopedProvider.a(appComponent, 39)
    /**
     * Typed DeviceSourceImpl. Branch 38 builds it over the DeviceInfoCollector from branch 39,
     * which needs only the Context.
     */
    @JvmField
    val getDeviceInfosUseCaseProvider: Provider<DeviceSourceImpl> =
        ScopedProvider.a(appComponent, 38)
    val locationManagerProvider: Provider<LocationManager> =
        ScopedProvider.a(appComponent, 43)
    val gpsEventsLiveDataProvider: Provider<GpsEventsLiveData> =
        ScopedProvider.a(appComponent, 42)
    val gpsStatusLiveDataProvider: Provider<GpsStatusLiveData> =
        ScopedProvider.a(appComponent, 44)
    val gpsStatusProviderProvider: Provider<GpsStatusProvider> =
        ScopedProvider.a(appComponent, 41)
    @JvmField
    val getGpsStatusUseCaseProvider: Provider<GpsStatusUseCase> =
        ScopedProvider.a(appComponent, 40)
    val connectivityManagerProvider: Provider<ConnectivityManager> =
        ScopedProvider.a(appComponent, 48)
    val mobileNetworkEventsLiveDataProvider: Provider<MobileNetworkEventsLiveData> =
        ScopedProvider.a(appComponent, 47)
    val mobileNetworkStatusLiveDataProvider: Provider<MobileNetworkStatusLiveData> =
        ScopedProvider.a(appComponent, 49)
    val mobileNetworkStatusProviderProvider: Provider<MobileNetworkStatusProvider> =
        ScopedProvider.a(appComponent, 46)
    @JvmField
    val getMobileNetworkStatusUseCaseProvider: Provider<MobileNetworkStatusUseCase> =
        ScopedProvider.a(appComponent, 45)
    val airplaneEventsLiveDataProvider: Provider<AirplaneEventsLiveData> =
        ScopedProvider.a(appComponent, 52)
    val airplaneStatusLiveDataProvider: Provider<AirplaneStatusLiveData> =
        ScopedProvider.a(appComponent, 53)
    val airplaneStatusRepositoryProvider: Provider<AirplaneStatusRepository> =
        ScopedProvider.a(appComponent, 51)
    @JvmField
    val getAirplaneStatusUseCaseProvider: Provider<AirplaneStatusUseCase> =
        ScopedProvider.a(appComponent, 50)
    val subscriptionManagerProvider: Provider<SubscriptionManager> =
        ScopedProvider.a(appComponent, 58)
    /**
     * Both SubscriptionEventsLiveData (56) and SubscriptionStatusLiveData (59) take their monitor
     * from this field. In the position, sensor, GPS, network, airplane, screen, battery and user
     * pairs, by contrast, each branch constructs its own tracker, receiver or holder.
     */
    val subscriptionMonitorProvider: Provider<SubscriptionMonitor> =
        ScopedProvider.a(appComponent, 57)
    val subscriptionEventsLiveDataProvider: Provider<SubscriptionEventsLiveData> =
        ScopedProvider.a(appComponent, 56)
    val subscriptionStatusLiveDataProvider: Provider<SubscriptionStatusLiveData> =
        ScopedProvider.a(appComponent, 59)
    val subscriptionSourceProvider: Provider<SubscriptionSource> =
        ScopedProvider.a(appComponent, 55)
    @JvmField
    val getSubscriptionEventsUseCaseProvider: Provider<SubscriptionEventsUseCase> =
        ScopedProvider.a(appComponent, 54)
    /**
     * SensitiveDataPrefs from branch 61 is read by both MonitorSettingsWriter (60) and
     * MonitorSettingsReader (62).
     */
    val sensitiveDataPrefsProvider: Provider<SensitiveDataPrefs> =
        ScopedProvider.a(appComponent, 61)
    @JvmField
    val setMonitorSettingsDisplaySensitiveDataUseCaseProvider: Provider<MonitorSettingsWriter> =
        ScopedProvider.a(appComponent, 60)
    @JvmField
    val getMonitorSettingsDisplaySensitiveDataUseCaseProvider: Provider<MonitorSettingsReader> =
        ScopedProvider.a(appComponent, 62)
    val serviceStatusLiveDataProvider: Provider<ServiceStatusLiveData> =
        ScopedProvider.a(appComponent, 65)
    /**
     * ServiceControllerImpl from branch 64 is the dependency of both RepositoryDbStatusController
     * (63) and RepositoryServiceEventSource (66). Those are the types behind the two fields named
     * for service status and service events.
     */
    val serviceControllerProvider: Provider<ServiceControllerImpl> =
        ScopedProvider.a(appComponent, 64)
    @JvmField
    val getServiceStatusUseCaseProvider: Provider<RepositoryDbStatusController> =
        ScopedProvider.a(appComponent, 63)
    @JvmField
    val getServiceEventsUseCaseProvider: Provider<RepositoryServiceEventSource> =
        ScopedProvider.a(appComponent, 66)
    val dbUpdateLiveDataProvider: Provider<DbUpdateLiveData> =
        ScopedProvider.a(appComponent, 69)
    /**
     * DbUpdateController from branch 68 is shared by three providers: the status source (67), the
     * updater (70) and the resetter (71).
     */
    val dbUpdateControllerProvider: Provider<DbUpdateController> =
        ScopedProvider.a(appComponent, 68)
    @JvmField
    val getUpdateDbStatusUseCaseProvider: Provider<RepositoryDbUpdateStatusSource> =
        ScopedProvider.a(appComponent, 67)
    @JvmField
    val updateDbUseCaseProvider: Provider<RepositoryDbUpdater> =
        ScopedProvider.a(appComponent, 70)
    @JvmField
    val cancelUpdateDbUseCaseProvider: Provider<RepositoryDbResetter> =
        ScopedProvider.a(appComponent, 71)
    /**
     * Both permission use cases, ids 72 and 73, are built on permissionCheckerProvider, id 0.
     */
    @JvmField
    val gpsPermissionGrantedUseCaseProvider: Provider<GetGpsPermissionsGrantedUseCase> =
        ScopedProvider.a(appComponent, 72)
    @JvmField
    val telephonyPermissionGrantedUseCaseProvider: Provider<GetTelephonyPermissionGrantedUseCase> =
        ScopedProvider.a(appComponent, 73)
    val userEventsLiveDataProvider: Provider<UserEventsLiveData> =
        ScopedProvider.a(appComponent, 76)
    val userStatusLiveDataProvider: Provider<UserStatusLiveData> =
        ScopedProvider.a(appComponent, 77)
    val userStatusViewModelProvider: Provider<UserStatusViewModel> =
        ScopedProvider.a(appComponent, 75)
    /**
     * Typed UserProviderImpl despite the use case name. Branch 74 wraps the UserStatusViewModel
     * from branch 75.
     */
    @JvmField
    val getUserStatusUseCaseProvider: Provider<UserProviderImpl> =
        ScopedProvider.a(appComponent, 74)
    @JvmField
    val getConfigUseCaseProvider: Provider<GetConfigUseCase> =
        ScopedProvider.a(appComponent, 78)
    /**
     * SharedPrefsSettingsRepository from branch 80 backs all five settings providers: 79, 81, 82,
     * 83 and 84.
     */
    val sharedPrefsSettingsRepositoryProvider: Provider<SharedPrefsSettingsRepository> =
        ScopedProvider.a(appComponent, 80)
    @JvmField
    val getAppSettingsUseCaseProvider: Provider<SettingsLoaderImpl> =
        ScopedProvider.a(appComponent, 79)
    @JvmField
    val getAppSettingsModeOfflineUseCaseProvider: Provider<SettingsEnabledReaderImpl> =
        ScopedProvider.a(appComponent, 81)
    @JvmField
    val resetAppSettingsCollectedFromUseCaseProvider: Provider<SettingsResetterImpl> =
        ScopedProvider.a(appComponent, 82)
    @JvmField
    val setAppSettingsModeOfflineUseCaseProvider: Provider<SettingsEnabledWriterImpl> =
        ScopedProvider.a(appComponent, 83)
    @JvmField
    val setAppSettingsUseCaseProvider: Provider<SettingsSaverImpl> =
        ScopedProvider.a(appComponent, 84)
    /**
     * Branch 85 builds this directly from the Context, with no other provider involved.
     */
    @JvmField
    val getAdsConsentStatusUseCaseProvider: Provider<GetAdsConsentStatusUseCase> =
        ScopedProvider.a(appComponent, 85)
    /**
     * The PendingIntent from branch 90. Its only reader among the branches is the notification
     * builder in branch 89.
     */
    val pendingIntentProvider: Provider<PendingIntent> =
        ScopedProvider.a(appComponent, 90)
    /**
     * Hands out a NotificationCompat.Builder rather than a finished Notification. Branch 89 fills
     * in its fixed fields.
     */
    @JvmField
    val notificationBuilderProvider: Provider<NotificationCompat.Builder> =
        ScopedProvider.a(appComponent, 89)
    @JvmField
    val notificationManagerProvider: Provider<NotificationManager> =
        ScopedProvider.a(appComponent, 91)
    /**
     * DisplayManager and PowerManager always go together into the ScreenStatusMonitor that
     * branches 94 and 97 each construct.
     */
    val displayManagerProvider: Provider<DisplayManager> =
        ScopedProvider.a(appComponent, 95)
    val powerManagerProvider: Provider<PowerManager> =
        ScopedProvider.a(appComponent, 96)
    val screenEventsLiveDataProvider: Provider<ScreenEventsLiveData> =
        ScopedProvider.a(appComponent, 94)
    val screenStatusLiveDataProvider: Provider<ScreenStatusLiveData> =
        ScopedProvider.a(appComponent, 97)
    val screenLiveDataHolderProvider: Provider<ScreenLiveDataHolder> =
        ScopedProvider.a(appComponent, 93)
    @JvmField
    val getScreenStatusUseCaseProvider: Provider<RepositoryScreenStatusSource> =
        ScopedProvider.a(appComponent, 92)
    val batteryEventsLiveDataProvider: Provider<BatteryEventsLiveData> =
        ScopedProvider.a(appComponent, 100)
    val batteryStatusLiveDataProvider: Provider<BatteryStatusLiveData> =
        ScopedProvider.a(appComponent, 101)
    val batteryEventsSourceProvider: Provider<BatteryEventsSourceImpl> =
        ScopedProvider.a(appComponent, 99)
    /**
     * Typed RepositoryItemsProvider despite the battery-events name. Branch 98 wraps the
     * BatteryEventsSourceImpl from branch 99.
     */
    @JvmField
    val getBatteryEventsUseCaseProvider: Provider<RepositoryItemsProvider> =
        ScopedProvider.a(appComponent, 98)
    @JvmField
    val getTelephonyEventsUseCaseProvider: Provider<TelephonyEventsUseCase> =
        ScopedProvider.a(appComponent, 102)
    /**
     * app.markers.MarkerSaverImpl here and markers.MarkerSaverImpl for id 107 are different
     * classes with the same simple name. The same holds for the two MarkerRemoverImpl fields,
     * hence the full names in fields and branches.
     */
    @JvmField
    val addOnePathMarkerUseCaseProvider: Provider<app.markers.MarkerSaverImpl> =
        ScopedProvider.a(appComponent, 103)
    @JvmField
    val removeAllPathMarkerUseCaseProvider: Provider<app.markers.MarkerRemoverImpl> =
        ScopedProvider.a(appComponent, 104)
    @JvmField
    val addSignalStrengthMarkerUseCaseProvider: Provider<AddSignalStrengthMarkerUseCase> =
        ScopedProvider.a(appComponent, 105)
    @JvmField
    val removeAllSignalStrengthMarkerUseCaseProvider: Provider<RemoveAllSignalStrengthMarkersUseCase> =
        ScopedProvider.a(appComponent, 106)
    @JvmField
    val addCellMarkerUseCaseProvider: Provider<markers.MarkerSaverImpl> =
        ScopedProvider.a(appComponent, 107)
    @JvmField
    val removeAllCellMarkerUseCaseProvider: Provider<markers.MarkerRemoverImpl> =
        ScopedProvider.a(appComponent, 108)
    /**
     * The field names speak of starting, adding to and stopping a session, but the types are
     * SessionEventsSource, SessionEventsSourceImpl and SessionStatusSource.
     */
    @JvmField
    val startFirebaseSessionUseCaseProvider: Provider<SessionEventsSource> =
        ScopedProvider.a(appComponent, 109)
    @JvmField
    val addFirebaseDataUseCaseProvider: Provider<SessionEventsSourceImpl> =
        ScopedProvider.a(appComponent, 110)
    @JvmField
    val stopFirebaseSessionUseCaseProvider: Provider<SessionStatusSource> =
        ScopedProvider.a(appComponent, 111)

    /**
     * Empty: every provider is already set up by the property initializers above, so nothing is
     * left to do here.
     */
    override fun initialize() {}
    /**
     * Each call creates a new ServiceHolder that points back at this component.
     */
    override fun newServiceRegistry(): ServiceHolder = ServiceHolder(appComponent)
    /**
     * Collections.emptySet() is read-only, so adding to the returned set throws
     * UnsupportedOperationException. getDisableFragmentGetContextFix also returns this empty set.
     */
    override fun emptyCache(): Set<Boolean> = Collections.emptySet()
    /**
     * Each call creates a new ActivityRetainedHolder pointing at this component.
     */
    override fun newViewModelRegistry(): ActivityRetainedHolder = ActivityRetainedHolder(appComponent)

    // Hilt's entry points on the singleton component, under their library names.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptyCache()
    /**
     * Delegates to newViewModelRegistry, so both entry points return the same kind of fresh holder
     * on each call.
     */
    override fun retainedComponentBuilder(): ActivityRetainedHolder = newViewModelRegistry()
    /**
     * Delegates to newServiceRegistry, so it also returns a new ServiceHolder on each call.
     */
    override fun serviceComponentBuilder(): ServiceHolder = newServiceRegistry()


    /**
     * Nothing in this class caches. Each get() runs its branch again, so a constructor branch
     * makes a new object on every call. The id is fixed at construction and picks exactly one
     * branch.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val id: Int
    ) : Provider<T> {

        // Ids are grouped by hundreds: 0..99 first, 100..111 second.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id / 100) {

            // Example: id 105 gives 105 / 100 = 1, so it is built by the AddSignalStrengthMarkerUseCase branch
            // of the second group. Id 42 gives 0 and stays in this group. Ids above 111 or below 0
            // always end in AssertionError. Small negative ids truncate toward 0 here and then
            // match no inner branch.
            0 -> when (id) {
                0 -> PermissionChecker(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                ) as T

                // Reads clipboardTextStoreProvider, which in turn reads clipboardManagerProvider, so id 1 relies on ids 2
                // and 3.
                1 -> ValueSinkImpl(
                    appComponent.clipboardTextStoreProvider.get()
                ) as T

                2 -> ClipboardTextStore(
                    appComponent.clipboardManagerProvider.get()
                ) as T

                // The string is the platform's clipboard service name. The cast to the non-null
                // ClipboardManager throws if getSystemService returns null. The same holds for the
                // non-null service casts in branches 21, 25, 43, 48, 91, 95 and 96.
                3 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("clipboard") as ClipboardManager as T

                // Asking for PositionStatusUseCase runs branch 5, which runs branches 6 and 7 for
                // its two arguments.
                4 -> PositionStatusUseCase(
                    appComponent.positionControllerProvider.get()
                ) as T

                5 -> PositionController(
                    appComponent.positionEventsLiveDataProvider.get(),
                    appComponent.positionStatusLiveDataProvider.get()
                ) as T

                // Constructs its own LocationTracker from the Context. Branch 7 builds a second
                // one, so the events and status LiveData never share a tracker object.
                6 -> PositionEventsLiveData(LocationTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule))) as T

                7 -> PositionStatusLiveData(LocationTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule))) as T

                8 -> SupportsByIdsUseCase(
                    appComponent.networksRepositoryProvider.get()
                ) as T

                // networksRepositoryProvider is read by branches 8, 27, 31, 32 and 78. Each of them therefore
                // pulls in the API from branch 10 and the database from branch 14.
                9 -> NetworksRepository(
                    appComponent.reseauxMobilesApiProvider.get(),
                    appComponent.reseauxMobilesDbProvider.get()
                ) as T

                // Checks the API interface, optionally loads its methods eagerly, then builds its proxy.
                10 -> {
                    // Retrofit is fetched before the interface checks, so an error from branch 11,
                    // such as a base URL without a trailing slash, surfaces before any interface
                    // error.
                    val retrofit = appComponent.retrofitProvider.get()
                    // A dynamic Proxy can only implement interfaces, so a class declared as
                    // ReseauxMobilesApi fails here with IllegalArgumentException.
                    if (!ReseauxMobilesApi::class.java.isInterface) {
                        throw IllegalArgumentException("API declarations must be interfaces.")
                    }
                    // Breadth-first walk over ReseauxMobilesApi and every interface it extends,
                    // directly or indirectly. Capacity 1 is only the starting size; the deque
                    // grows as parents are queued.
                    val deque = ArrayDeque<Class<*>>(1)
                    deque.add(ReseauxMobilesApi::class.java)
                    while (!deque.isEmpty()) {
                        val candidate = deque.removeFirst()
                        // Any generic interface in the hierarchy is rejected. Example: if
                        // ReseauxMobilesApi extended some Base<T>, then Base has one type
                        // parameter, and the message would name Base and then, after the suffix,
                        // ReseauxMobilesApi.
                        if (candidate.typeParameters.size != 0) {
                            val builder = StringBuilder("Type parameters are unsupported on ")
                            builder.append(candidate.name)
                            // The suffix is added only when the failing type is a parent. A
                            // generic ReseauxMobilesApi itself therefore gets the short message.
                            if (candidate != ReseauxMobilesApi::class.java) {
                                builder.append(" which is an interface of ")
                                builder.append(ReseauxMobilesApi::class.java.name)
                            }
                            val message = builder.toString()
                            throw IllegalArgumentException(message)
                        }
                        // Queues the direct parents of the current interface. An interface reached
                        // along two paths is queued and tested twice, which only repeats the same
                        // test.
                        Collections.addAll(deque, *candidate.interfaces)
                    }
                    // Retrofit's create() does what follows:
                    // With retrofit.validateEagerly set, methods go to retrofit.loadServiceMethod one by one before the proxy
                    // exists. They go in whatever order Class.getDeclaredMethods returns, which is
                    // unspecified.
                    // Static methods are always skipped. Default methods are skipped only
                    // when platform.isDefaultMethod is true. Only methods declared directly on
                    // ReseauxMobilesApi are visited, not those inherited from parent
                    // interfaces.
                    // Every call on the returned object goes to the Proxy InvocationHandler. The API
                    // interface's own class loader is used so the proxy can see that interface.
                    retrofit.create(ReseauxMobilesApi::class.java) as T
                }

                // Builds Retrofit from okHttpClient (branch 12) and moshi (branch 13). Branch 10 reads
                // this one, so the API proxy depends on all three.
                11 -> {
                    // OkHttpClient and Moshi are fetched first, so building Retrofit also runs
                    // branches 12 and 13.
                    val okHttpClient = appComponent.okHttpClientProvider.get()
                    val moshi = appComponent.moshiProvider.get()
                    val converterFactories = ArrayList<Converter.Factory>()
                    val callAdapterFactories = ArrayList<CallAdapter.Factory>()
                    // toHttpUrl throws IllegalArgumentException when ApiSettings.baseUrl is not a
                    // valid http or https URL.
                    val baseUrl = ApiSettings.baseUrl.toHttpUrl()
                    val pathSegments: List<String> = baseUrl.pathSegments
                    // The last path segment is empty only when the URL ends in a slash. Example: a
                    // base path of /api/ gives the segments api and an empty string, and passes;
                    // /api gives only api, and throws. A URL with no path gets the root path,
                    // whose single segment is empty, so it passes.
                    if ("" != pathSegments[pathSegments.size - 1]) {
                        val message = "baseUrl must end in /: $baseUrl"
                        throw IllegalArgumentException(message)
                    }
                    // Retrofit asks converter factories in the order added, after its own built-in
                    // converters. JsonConverterFactory is therefore offered each type before
                    // FiltersConverterFactory, and whichever returns a converter first wins. Both
                    // share the same Moshi.
                    converterFactories.add(JsonConverterFactory(moshi))
                    converterFactories.add(FiltersConverterFactory(moshi))
                    // Schedulers.io() is read once, at build time. If it is null then, the provider
                    // throws NullPointerException and no RxJava2CallAdapterFactory is created.
                    val scheduler: io.reactivex.Scheduler? = io.reactivex.schedulers.Schedulers.io()
                    if (scheduler == null) {
                        throw NullPointerException("scheduler == null")
                    }
                    // Call adapters keep the order built here: RxJava2CallAdapterFactory first, then
                    // RxJava3CallAdapterFactory; Retrofit adds its own defaults after them.
                    callAdapterFactories.add(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                    // the supports-by-ids call is RxJava 3
                    callAdapterFactories.add(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                    // Fresh copies are made, and only the copies are wrapped and handed to the
                    // builder. Later changes to converterFactories or callAdapterFactories no
                    // longer reach Retrofit.
                    val allConverters = ArrayList<Converter.Factory>()
                    allConverters.addAll(converterFactories)
                    val allCallAdapters = ArrayList<CallAdapter.Factory>(callAdapterFactories)
                    // Both lists are wrapped read-only before Retrofit receives them. Adding to them
                    // later through these references throws UnsupportedOperationException.
                    val converters = Collections.unmodifiableList(allConverters)
                    val callAdapters = Collections.unmodifiableList(allCallAdapters)
                    val builder = Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
                    converters.forEach { builder.addConverterFactory(it) }
                    callAdapters.forEach { builder.addCallAdapterFactory(it) }
                    builder.build() as T
                }

                12 -> {
                    // Level.BODY makes the logger print the headers and full bodies of every
                    // request and response that passes through this client.
                    val loggingInterceptor = HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                    val authInterceptor = AuthInterceptor()
                    val builder = OkHttpClient.Builder()
                    // Interceptors are added in this order, logging before authInterceptor.
                    // Swapping these two lines swaps their positions in builder.interceptors.
                    builder.addInterceptor(loggingInterceptor)
                    // Application interceptors run in the order added, so the logger calls through
                    // to authInterceptor. The logged request is the one before AuthInterceptor
                    // touches it, and the logged response is what AuthInterceptor passes back.
                    builder.addInterceptor(authInterceptor)
                    builder.build() as T
                }

                13 -> {
                    val builder = Moshi.Builder()
                    // The ten adapters are registered in this order, ahead of KotlinJsonAdapterFactory.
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
                    // KotlinJsonAdapterFactory builds adapters by reflection for Kotlin classes
                    // that none of the adapters above handle.
                    val adapterFactory = KotlinJsonAdapterFactory()
                    // It goes in at builder.lastOffset, not at the end, and builder.lastOffset
                    // is then moved past it. A later insertion of this kind therefore lands right
                    // after it.
                    builder.add(adapterFactory)
                    builder.build() as T
                }

                // This database comes from ReseauxMobilesDb.getInstance, not from a Room builder
                // call here as MarkersDb does in branch 35.
                14 -> ReseauxMobilesDb.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)) as T

                15 -> UserSignedInUseCase(
                    appComponent.firebaseSessionReporterProvider.get()
                ) as T

                16 -> FirebaseSessionReporter() as T

                17 -> UserSignedOutUseCase(
                    appComponent.firebaseSessionReporterProvider.get()
                ) as T

                18 -> UserRemovedUseCase(
                    appComponent.firebaseSessionReporterProvider.get()
                ) as T

                19 -> TelephonyStatusUseCase(
                    appComponent.telephonyComponentProvider.get()
                ) as T

                // Built from the TelephonyManager of branch 21 plus three arguments made here: a
                // TelephonyStateMonitor.Factory on the Context, a new TelephonyLiveData.Factory,
                // and the TelephonyStatusLiveData companion object itself.
                20 -> TelephonyComponent(
                    appComponent.telephonyManagerProvider.get(),
                    TelephonyStateMonitor.Factory(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)),
                    TelephonyLiveData.Factory(),
                    TelephonyStatusLiveData.Companion,
                ) as T

                21 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("phone") as TelephonyManager as T

                22 -> HomeDataSourceImpl(
                    appComponent.compassStatusHolderProvider.get()
                ) as T

                // Takes the sensor events and compass status LiveData, each of which wraps its own
                // OrientationTracker.
                23 -> CompassStatusHolder(
                    appComponent.sensorEventsLiveDataProvider.get(),
                    appComponent.compassStatusLiveDataProvider.get(),
                ) as T

                // Builds a new OrientationTracker from the Context and the SensorManager of branch
                // 25. Branch 26 builds a second one with the same arguments.
                24 -> SensorEventsLiveData(
                    OrientationTracker(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.sensorManagerProvider.get(),
                    ),
                ) as T

                25 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("sensor") as SensorManager as T

                26 -> CompassStatusLiveData(
                    OrientationTracker(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.sensorManagerProvider.get(),
                    ),
                ) as T

                27 -> SupportsIdsByCoordinatesUseCase(
                    appComponent.networksRepositoryProvider.get()
                ) as T

                28 -> ZoneOverlayProviderImpl(
                    appComponent.zoneMapPrefsProvider.get(),
                ) as T

                29 -> ZoneMapPrefs(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                ) as T

                30 -> MapCameraCallbackImpl(
                    appComponent.zoneMapPrefsProvider.get(),
                ) as T

                31 -> OfflineSupportsListUseCase(
                    appComponent.networksRepositoryProvider.get()
                ) as T

                32 -> SearchResultsUseCase(
                    appComponent.networksRepositoryProvider.get()
                ) as T

                33 -> MarkerListSourceImpl(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                34 -> MarkersRepository(
                    appComponent.markersDbProvider.get()
                ) as T

                // Room.databaseBuilder names the database file MarkersDatabase.db in the app's
                // databases folder. Each run of this branch builds a new MarkersDb object.
                35 -> Room.databaseBuilder(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        MarkersDb::class.java,
                        "MarkersDatabase.db"
                ).apply {
                    // When no Migration leads from the stored schema version to the current one,
                    // Room drops and recreates the tables instead of failing. Saved markers are
                    // then lost.
                    fallbackToDestructiveMigration()
                }.build() as T

                36 -> AllSignalStrengthMarkersUseCase(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                37 -> markers.MarkerSourceImpl(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                38 -> DeviceSourceImpl(
                    appComponent.deviceInfoCollectorProvider.get(),
                ) as T

                39 -> DeviceInfoCollector(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                ) as T

                // GPS chain: GpsStatusUseCase, then GpsStatusProvider (41), then GpsEventsLiveData
                // (42) and GpsStatusLiveData (44). Each of those two builds its own
                // GpsStatusSource over the LocationManager from 43.
                40 -> GpsStatusUseCase(
                    appComponent.gpsStatusProviderProvider.get(),
                ) as T

                41 -> GpsStatusProvider(
                    appComponent.gpsEventsLiveDataProvider.get(),
                    appComponent.gpsStatusLiveDataProvider.get(),
                ) as T

                42 -> GpsEventsLiveData(
                    GpsStatusSource(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.locationManagerProvider.get(),
                    ),
                ) as T

                43 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("location") as LocationManager as T

                44 -> GpsStatusLiveData(
                    GpsStatusSource(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.locationManagerProvider.get(),
                    ),
                ) as T

                // Network chain: the use case, then MobileNetworkStatusProvider (46), then the
                // events (47) and status (49) LiveData. Each of those constructs its own
                // NetworkConnectivityMonitor over the ConnectivityManager from 48.
                45 -> MobileNetworkStatusUseCase(
                    appComponent.mobileNetworkStatusProviderProvider.get(),
                ) as T

                46 -> MobileNetworkStatusProvider(
                    appComponent.mobileNetworkEventsLiveDataProvider.get(),
                    appComponent.mobileNetworkStatusLiveDataProvider.get(),
                ) as T

                47 -> MobileNetworkEventsLiveData(
                    NetworkConnectivityMonitor(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.connectivityManagerProvider.get(),
                    ),
                ) as T

                48 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("connectivity") as ConnectivityManager as T

                49 -> MobileNetworkStatusLiveData(
                    NetworkConnectivityMonitor(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.connectivityManagerProvider.get(),
                    ),
                ) as T

                // Airplane chain: the use case, then AirplaneStatusRepository (51), then the
                // events (52) and status (53) LiveData. Each of those creates a new
                // AirplaneModeReceiver from the Context.
                50 -> AirplaneStatusUseCase(
                    appComponent.airplaneStatusRepositoryProvider.get(),
                ) as T

                51 -> AirplaneStatusRepository(
                    appComponent.airplaneEventsLiveDataProvider.get(),
                    appComponent.airplaneStatusLiveDataProvider.get(),
                ) as T

                52 -> AirplaneEventsLiveData(
                    AirplaneModeReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)),
                ) as T

                53 -> AirplaneStatusLiveData(
                    AirplaneModeReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)),
                ) as T

                // Subscription chain: the use case, then SubscriptionSource (55), then the events
                // (56) and status (59) LiveData. Both of those read subscriptionMonitorProvider
                // (57).
                54 -> SubscriptionEventsUseCase(
                    appComponent.subscriptionSourceProvider.get(),
                ) as T

                55 -> SubscriptionSource(
                    appComponent.subscriptionEventsLiveDataProvider.get(),
                    appComponent.subscriptionStatusLiveDataProvider.get(),
                ) as T

                56 -> SubscriptionEventsLiveData(
                    appComponent.subscriptionMonitorProvider.get(),
                ) as T

                // Reads telephonyManagerProvider from branch 21, the same one TelephonyComponent reads,
                // and the possibly null subscriptionManagerProvider from branch 58.
                57 -> SubscriptionMonitor(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                    appComponent.subscriptionManagerProvider.get(),
                    appComponent.telephonyManagerProvider.get(),
                    TelephonyStateMonitor.Factory(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)),
                    TelephonyLiveData.Factory(),
                    TelephonyStatusLiveData.Companion,
                ) as T

                // The nullable cast lets a null SubscriptionManager through instead of throwing as
                // the other service branches do, even though the field's type argument is the
                // non-null SubscriptionManager.
                58 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("telephony_subscription_service") as SubscriptionManager? as T

                59 -> SubscriptionStatusLiveData(
                    appComponent.subscriptionMonitorProvider.get(),
                ) as T

                60 -> MonitorSettingsWriter(
                    appComponent.sensitiveDataPrefsProvider.get(),
                ) as T

                61 -> SensitiveDataPrefs(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                ) as T

                62 -> MonitorSettingsReader(
                    appComponent.sensitiveDataPrefsProvider.get(),
                ) as T

                63 -> RepositoryDbStatusController(
                    appComponent.serviceControllerProvider.get(),
                ) as T

                64 -> ServiceControllerImpl(
                    appComponent.serviceStatusLiveDataProvider.get(),
                ) as T

                65 -> ServiceStatusLiveData(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                ) as T

                66 -> RepositoryServiceEventSource(
                    appComponent.serviceControllerProvider.get(),
                ) as T

                67 -> RepositoryDbUpdateStatusSource(
                    appComponent.dbUpdateControllerProvider.get(),
                ) as T

                68 -> DbUpdateController(
                    appComponent.dbUpdateLiveDataProvider.get(),
                ) as T

                69 -> DbUpdateLiveData(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                ) as T

                70 -> RepositoryDbUpdater(
                    appComponent.dbUpdateControllerProvider.get(),
                ) as T

                71 -> RepositoryDbResetter(
                    appComponent.dbUpdateControllerProvider.get(),
                ) as T

                72 -> GetGpsPermissionsGrantedUseCase(
                    appComponent.permissionCheckerProvider.get(),
                ) as T

                73 -> GetTelephonyPermissionGrantedUseCase(
                    appComponent.permissionCheckerProvider.get(),
                ) as T

                // User chain: UserProviderImpl wraps UserStatusViewModel (75), which takes the
                // events (76) and status (77) LiveData.
                74 -> UserProviderImpl(
                    appComponent.userStatusViewModelProvider.get(),
                ) as T

                75 -> UserStatusViewModel(
                    appComponent.userEventsLiveDataProvider.get(),
                    appComponent.userStatusLiveDataProvider.get(),
                ) as T

                // A new AuthListenerHolder per call, so the events LiveData here and the status
                // LiveData of branch 77 each get their own.
                76 -> UserEventsLiveData(
                    AuthListenerHolder(),
                ) as T

                77 -> UserStatusLiveData(
                    AuthListenerHolder(),
                ) as T

                // Asking for the config therefore builds the whole network stack: the repository,
                // the API proxy, Retrofit, OkHttp, Moshi and ReseauxMobilesDb.
                78 -> GetConfigUseCase(
                    appComponent.networksRepositoryProvider.get()
                ) as T

                79 -> SettingsLoaderImpl(
                    appComponent.sharedPrefsSettingsRepositoryProvider.get()
                ) as T

                80 -> SharedPrefsSettingsRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                ) as T

                81 -> SettingsEnabledReaderImpl(
                    appComponent.sharedPrefsSettingsRepositoryProvider.get()
                ) as T

                82 -> SettingsResetterImpl(
                    appComponent.sharedPrefsSettingsRepositoryProvider.get()
                ) as T

                83 -> SettingsEnabledWriterImpl(
                    appComponent.sharedPrefsSettingsRepositoryProvider.get()
                ) as T

                84 -> SettingsSaverImpl(
                    appComponent.sharedPrefsSettingsRepositoryProvider.get()
                ) as T

                // The consent status use case reads the consent state itself.
                85 -> GetAdsConsentStatusUseCase(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                ) as T

                // Ids 86, 87 and 88 have no branch and end in the AssertionError below. This
                // branch first fetches the PendingIntent from branch 90 as the tap action. On
                // Android 8.0 and later, a channel with the id timer_channel_id must exist before
                // anything built here is posted, or the system does not show it.
                89 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    val pendingIntent = appComponent.pendingIntentProvider.get()
                    val builder = NotificationCompat.Builder(context, "timer_channel_id")
                    // With auto-cancel off, tapping the notification does not dismiss it. With
                    // ongoing off, the user can still swipe it away.
                    builder.setAutoCancel(false)
                    builder.setOngoing(false)
                    // Sets the timestamp to 0 ms since the epoch, so a caller that shows a time
                    // must overwrite it.
                    builder.setWhen(0L)
                    builder.setSmallIcon(R.drawable.ic_notification)
                    builder.setContentTitle(context.getText(R.string.app_name))
                    // Starts with empty text. The Builder is returned unbuilt and still mutable,
                    // so callers set their own text and call build() themselves.
                    builder.setContentText("")
                    builder.setContentIntent(pendingIntent)
                    builder as T
                }

                90 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity. FLAG_UPDATE_CURRENT makes a later call with code 420 and an equal
                    // intent replace the existing PendingIntent's extras. FLAG_IMMUTABLE states
                    // the mutability that Android 12 and later require and stops the receiver from
                    // changing the intent.
                    PendingIntent.getActivity(
                        context, 420,
                        context.packageManager.getLaunchIntentForPackage("tool.android.reseauxmobiles"),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    ) as T
                }

                91 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("notification") as NotificationManager as T

                // Screen chain: RepositoryScreenStatusSource, then ScreenLiveDataHolder (93), then
                // the events (94) and status (97) LiveData. Each of those constructs its own
                // ScreenStatusMonitor from the Context, DisplayManager (95) and PowerManager (96).
                92 -> RepositoryScreenStatusSource(
                    appComponent.screenLiveDataHolderProvider.get()
                ) as T

                93 -> ScreenLiveDataHolder(
                    appComponent.screenEventsLiveDataProvider.get(),
                    appComponent.screenStatusLiveDataProvider.get(),
                ) as T

                94 -> ScreenEventsLiveData(
                    ScreenStatusMonitor(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.displayManagerProvider.get(),
                        appComponent.powerManagerProvider.get(),
                    ),
                ) as T

                95 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("display") as DisplayManager as T

                96 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    .getSystemService("power") as PowerManager as T

                97 -> ScreenStatusLiveData(
                    ScreenStatusMonitor(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                        appComponent.displayManagerProvider.get(),
                        appComponent.powerManagerProvider.get(),
                    ),
                ) as T

                // Battery chain: RepositoryItemsProvider, then BatteryEventsSourceImpl (99), then
                // the events (100) and status (101) LiveData.
                98 -> RepositoryItemsProvider(
                    appComponent.batteryEventsSourceProvider.get()
                ) as T

                99 -> BatteryEventsSourceImpl(
                    appComponent.batteryEventsLiveDataProvider.get(),
                    appComponent.batteryStatusLiveDataProvider.get(),
                ) as T

                else -> throw AssertionError(id)
            }

            1 -> when (id) {
                // Branches 100 and 101 each make a new BatteryReceiver from the Context, so the
                // events and status LiveData never share one.
                100 -> BatteryEventsLiveData(
                    BatteryReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)),
                ) as T

                101 -> BatteryStatusLiveData(
                    BatteryReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)),
                ) as T

                // Reads the same telephonyComponentProvider as TelephonyStatusUseCase in branch
                // 19. Both therefore depend on the TelephonyManager from branch 21.
                102 -> TelephonyEventsUseCase(
                    appComponent.telephonyComponentProvider.get()
                ) as T

                // The app.markers marker saver. Its namesake in package markers is branch 107.
                // Like all of 103 to 108, it takes MarkersRepository as its only argument.
                103 -> app.markers.MarkerSaverImpl(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                104 -> app.markers.MarkerRemoverImpl(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                105 -> AddSignalStrengthMarkerUseCase(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                106 -> RemoveAllSignalStrengthMarkersUseCase(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                107 -> markers.MarkerSaverImpl(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                108 -> markers.MarkerRemoverImpl(
                    appComponent.markersRepositoryProvider.get()
                ) as T

                // Branches 109, 110 and 111 each take firebaseSessionReporterProvider, as do 15,
                // 17 and 18 in the first group.
                109 -> SessionEventsSource(
                    appComponent.firebaseSessionReporterProvider.get()
                ) as T

                110 -> SessionEventsSourceImpl(
                    appComponent.firebaseSessionReporterProvider.get()
                ) as T

                // The highest id in use. A new dependency needs a field that passes an unused id
                // to ScopedProvider.a and a branch in the matching hundred group. Ids 86 to 88 and
                // 112 upward currently have no branch.
                111 -> SessionStatusSource(
                    appComponent.firebaseSessionReporterProvider.get()
                ) as T

                else -> throw AssertionError(id)
            }

            else -> throw AssertionError(id)
        }

    }

}
