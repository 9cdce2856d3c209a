/*
 * Holds the state the screens share: user status, server config, app settings, offline mode,
 * permissions and filters. Each user-status value, and each offline-mode change, loads the config
 * for the current mode on an IO thread. The result goes to configTrigger, which loads the matching
 * app settings into appSettingsTrigger, and the filters and their JSON query strings are derived
 * from those settings. After each load, the config for the other mode is fetched too, so
 * offlineStatus can compare the two offline database stamps. These chains run only while something
 * observes configMediator, whose sources drive them.
 */
package tool.android.reseauxmobiles.presentation

import ads.GetAdsConsentStatusUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.squareup.moshi.Moshi
import config.GetConfigUseCase
import event.Event
import gps.GetGpsPermissionsGrantedUseCase
import app.log.Logger
import user.ConfigRequest
import app.settings.SettingsResetter
import app.settings.SettingsEnabledReader
import app.settings.SettingsEnabledWriter
import app.settings.SettingsLoader
import app.settings.SettingsSaver
import telephony.GetTelephonyPermissionGrantedUseCase
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.settings.app.AppSettings
import userstate.UserProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import presentation.handlers.ToggleFlagHandler
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FiltersData
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports

class SharedViewModel(
    getGpsPermissionsGrantedUseCase: GetGpsPermissionsGrantedUseCase,
    getTelephonyPermissionGrantedUseCase: GetTelephonyPermissionGrantedUseCase,
    getUserStatusUseCase: UserProvider,
    getConfigUseCase: GetConfigUseCase,
    setAppSettingsModeOfflineUseCase: SettingsEnabledWriter,
    getAppSettingsModeOfflineUseCase: SettingsEnabledReader,
    resetAppSettingsCollectedFromUseCase: SettingsResetter,
    getAppSettingsUseCase: SettingsLoader,
    setAppSettingsUseCase: SettingsSaver,
    getAdsConsentStatusUseCase: GetAdsConsentStatusUseCase,
    private val moshi: Moshi
) : ViewModel() {

    private val gpsPermissionsUseCase = getGpsPermissionsGrantedUseCase
    val telephonyPermissionUseCase = getTelephonyPermissionGrantedUseCase
    private val configUseCase = getConfigUseCase
    private val modeOfflineWriter = setAppSettingsModeOfflineUseCase
    private val collectedFromResetter = resetAppSettingsCollectedFromUseCase
    private val appSettingsLoader = getAppSettingsUseCase
    private val appSettingsSaver = setAppSettingsUseCase
    private val adsConsentUseCase = getAdsConsentStatusUseCase

    sealed class UiState() {
        object Idle : UiState()
        object Success : UiState()
    }

    /**
     * Set to Idle after a failed primary config load, or by resetState.
     */
    @JvmField val uiState = MutableLiveData<Event<UiState>>()

    @JvmField
    val userStatus: LiveData<ConfigRequest> = getUserStatusUseCase.getUserLiveData()

    /**
     * Reacts to each user-status value, but only while configMediator, which holds it as a source,
     * is observed.
     */
    private val userStatusTrigger = MediatorLiveData<ConfigRequest>()

    @JvmField val configTrigger = MutableLiveData<Config>()

    val configMediator = MediatorLiveData<Config>()

    /**
     * Latest config loaded in online mode; offlineServerConfig holds the one loaded in offline
     * mode, and each is written by whichever load ran in that mode.
     */
    val serverConfig = MutableLiveData<Config>()

    val offlineServerConfig = MutableLiveData<Config>()

    /**
     * Recomputed from isOfflineDbNewer whenever either config is set, and stays unset until one
     * arrives.
     */
    val offlineStatus = MediatorLiveData<Boolean>()

    /**
     * Starts from the stored offline flag; each later value is saved through offlineSettingsResult
     * and reloads the config through offlineMediator.
     */
    @JvmField val offlineMode = MutableLiveData(getAppSettingsModeOfflineUseCase())

    private val offlineMediator = MediatorLiveData<Boolean>()

    val appSettingsTrigger = MutableLiveData<AppSettings>()

    @JvmField val appSettingsMediator = appSettingsTrigger.map { it }

    private val offlineSettingsMediator = appSettingsMediator.map { settings ->
        settings?.takeIf { it.offlineMode == true }
    }

    private val offlineSettingsTrigger = appSettingsTrigger.map { settings ->
        settings?.takeIf { it.offlineMode == true }
    }

    /**
     * Saves each offline mode, as the drawer's toggle or the filters screen's switch sets it (kept
     * observed in init).
     */
    val offlineSettingsResult = offlineMode.map { offline ->
        modeOfflineWriter(offline)
    }

    @JvmField val gpsGranted = MutableLiveData(getGpsPermissionsGrantedUseCase())
    @JvmField val telephonyGranted = MutableLiveData(getTelephonyPermissionGrantedUseCase())

    val adsConsentStatus = getAdsConsentStatusUseCase()

    /**
     * True from subscription until the primary load in loadConfig ends, whether it succeeds or
     * fails; the follow-up load in fetchConfig does not touch it.
     */
    val reloadTrigger = MutableLiveData<Boolean>()

    /**
     * Holds the observer of every config load, so onCleared can drop any pending results.
     */
    private val disposables = CompositeDisposable()

    // The names the screens, bindings and the activity read these states by.
    val config: LiveData<Config> get() = configTrigger
    val appSettings: LiveData<AppSettings> get() = appSettingsMediator
    val offline: LiveData<Boolean> get() = offlineMode
    @JvmField val isOffline: LiveData<Boolean> = offlineMode
    val gpsPermissionState: MutableLiveData<Boolean> get() = gpsGranted
    val telephonyPermissionState: MutableLiveData<Boolean> get() = telephonyGranted
    val phonePermissionState: MutableLiveData<Boolean> get() = telephonyGranted
    val gpsPermissionUseCase get() = gpsPermissionsUseCase
    val adsConsent get() = adsConsentStatus
    val adsConsentStatusUseCase get() = adsConsentUseCase
    val consent get() = adsConsentUseCase
    @JvmField val locationEnabled: LiveData<Boolean> = gpsGranted

    /** True while the user status names a signed-in user (SupportSettingsBinding shows the support settings then). */
    @JvmField val isConnected = MediatorLiveData<Boolean>().apply { addSource(userStatus) { value = it.id != null } }

    /** Saves the settings changed on the settings screen and hands them to the observers. */
    fun saveAppSettings(settings: AppSettings) {
        // The settings are saved first, then pushed so the filters and their queries recompute; a
        // later config load replaces them with the loader's settings for that config.
        appSettingsSaver.saveSettings(settings)
        appSettingsTrigger.value = settings
    }

    /** True while a location permission request asked for by a screen is pending. */
    @JvmField val permissionGranting = MutableLiveData(false)

    fun requestLocation() {
        // Only raises the flag; nothing in this class sets it back to false.
        permissionGranting.value = true
    }

    val filtersSupports: LiveData<FiltersSupports> = appSettingsMediator.map { it.getFiltersSupports() }

    /**
     * Rebuilt with the current user on each settings change, and with the current settings on each
     * user change; a user change before any settings exist leaves it unset.
     */
    val filtersData = MediatorLiveData<FiltersData>().apply {
        addSource(appSettingsMediator) { value = it.getFiltersData(userStatus.value) }
        addSource(userStatus) { user -> appSettingsMediator.value?.let { value = it.getFiltersData(user) } }
    }

    /** The filters as the server's query parameter takes them (their JSON). */
    val filtersSupportsQuery: LiveData<String> = filtersSupports.map { moshi.adapter(FiltersSupports::class.java).toJson(it) }
    /**
     * Each emission serializes the current filters to JSON with a Moshi adapter, and only while
     * the query is observed.
     */
    val filtersDataQuery: LiveData<String> = filtersData.map { moshi.adapter(FiltersData::class.java).toJson(it) }

    /** Told when the offline database or the recorded session data change, so map caches are dropped. */
    val offlineDatabaseUpdated = MutableLiveData<Event<Unit>>()
    val sessionDataUpdated = MutableLiveData<Event<Unit>>()

    init {
        Logger.d("init")
        // Each status starts a new load, and earlier loads are not cancelled, so the last load to
        // finish sets the config.
        userStatusTrigger.addSource(userStatus) { request ->
            // settings collected so far are reset when the current status has no user
            userStatus.value
                ?.takeIf { it.id == null }
                ?.let { collectedFromResetter() }
            loadConfig(request)
        }
        configMediator.addSource(configTrigger) {
            Logger.d("Get settings")
            // Each arriving config loads its app settings and replaces any earlier ones.
            appSettingsTrigger.value = appSettingsLoader(it)
        }
        offlineMediator.addSource(offlineMode) {
            // A change of offline mode reloads the config for the current user in the new mode; if
            // no user status has arrived yet, nothing loads. When both sources already hold
            // values, activation can start a load from each.
            userStatus.value?.let { loadConfig(it) }
        }
        offlineStatus.addSource(serverConfig) { offlineStatus.value = isOfflineDbNewer }
        offlineStatus.addSource(offlineServerConfig) { offlineStatus.value = isOfflineDbNewer }
        // Whoever keeps the config observed keeps the user-status and offline-mode sources, which
        // load it, active too.
        configMediator.addSource(userStatusTrigger) {}
        configMediator.addSource(offlineMediator) {}
        // This observer is what gets offline-mode changes written, because the map runs its writer
        // only while observed.
        configMediator.addSource(offlineSettingsResult) {}
    }

    override fun onCleared() {
        Logger.d("onCleared")
        // Disposes every pending config observer, so no result sets LiveData after the model is
        // cleared.
        disposables.dispose()
    }

    private fun loadConfig(request: ConfigRequest) {
        Logger.d("Get config (offline=${offlineMode.value})")
        // The stored mode is used, or false if none is set; results are observed on the main
        // thread because they set LiveData values.
        val single: Single<Config> = configUseCase(request, offlineMode.value ?: false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { reloadTrigger.value = true }
            .doFinally { reloadTrigger.value = false }
        // On success, the config is published, stored under its mode, and the other mode is
        // fetched: with offline mode true, it fills offlineServerConfig and then fetches the
        // online config into serverConfig. On failure, ToggleFlagHandler receives this model,
        // uiState goes to Idle, and no second fetch runs.
        val observer = ConsumerSingleObserver<Config>(
            { fetchedConfig ->
                configTrigger.value = fetchedConfig
                // the first config is also the one of its mode, for the comparison below
                if (offlineMode.value == true) offlineServerConfig.value = fetchedConfig else serverConfig.value = fetchedConfig
                fetchConfig(request, offlineMode.value != true)
            },
            { ToggleFlagHandler(this)(it); uiState.value = Event(UiState.Idle) }
        )
        single.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Fetches one config and stores it only in its mode's slot, leaving configTrigger and
     * reloadTrigger untouched; errors go to ErrorHandler, which drops them.
     */
    fun fetchConfig(request: ConfigRequest, offlineMode: Boolean) {
        Logger.d("Get config (offline=${offlineMode})")
        val single: Single<Config> = configUseCase(request, offlineMode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Config>(
            {
                if (offlineMode) {
                    offlineServerConfig.value = it
                } else if (!offlineMode) {
                    serverConfig.value = it
                }
            },
            ErrorHandler::invoke
        )
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun resetState() {
        uiState.value =
            Event(
                UiState.Idle
            )
    }

    /**
     * True only when serverConfig has an offline_db_update and offlineServerConfig either has none
     * or compares lower. Equal stamps, or no stamp in serverConfig, give false. The lambda
     * parameter offlineTimeStamp holds serverConfig's stamp.
     */
    private val isOfflineDbNewer: Boolean
        get() {
            return serverConfig.value?.serverStatus?.offline_db_update
                ?.takeIf { offlineTimeStamp ->
                    offlineServerConfig.value?.serverStatus?.offline_db_update
                        .let { serverTimeStamp -> serverTimeStamp == null || offlineTimeStamp > serverTimeStamp }
                } != null
        }
}

/** AppSettings keeps the offline flag as modeOffline. */
private val AppSettings.offlineMode: Boolean get() = modeOffline
