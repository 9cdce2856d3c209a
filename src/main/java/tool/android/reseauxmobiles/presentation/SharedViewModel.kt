package tool.android.reseauxmobiles.presentation

import ads.GetAdsConsentStatusUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.n0_2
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
    private val telephonyPermissionUseCase = getTelephonyPermissionGrantedUseCase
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

    private val uiState = MutableLiveData<Event<UiState>>()

    val userStatus: LiveData<ConfigRequest> = getUserStatusUseCase.getUserLiveData()

    private val userStatusTrigger = MediatorLiveData<ConfigRequest>()

    private val configTrigger = MutableLiveData<Config>()

    val configMediator = MediatorLiveData<Config>()

    private val serverConfig = MutableLiveData<Config>()

    private val offlineServerConfig = MutableLiveData<Config>()

    val offlineStatus = MediatorLiveData<Boolean>()

    /**
     * Read once when the view model is created.
     */
    private val offlineMode = MutableLiveData(getAppSettingsModeOfflineUseCase())

    private val offlineMediator = MediatorLiveData<Boolean>()

    private val appSettingsTrigger = MutableLiveData<AppSettings>()

    private val appSettingsMediator = n0_2.k(appSettingsTrigger) { it }

    private val offlineSettingsMediator = n0_2.k(appSettingsMediator) { settings ->
        settings?.takeIf { it.offlineMode == true }
    }

    /**
     * Passes settings on only when offlineMode is exactly true; anything else becomes null.
     */
    private val offlineSettingsTrigger = n0_2.k(appSettingsTrigger) { settings ->
        settings?.takeIf { it.offlineMode == true }
    }

    /**
     * Only a true offlineMode reaches the writer, because the source above filters out every other
     * value.
     */
    val offlineSettingsResult = n0_2.k(offlineSettingsTrigger) { settings ->
        settings?.offlineMode?.let { modeOfflineWriter(it) }
    }

    /**
     * Permission states are read once at construction.
     */
    private val gpsGranted = MutableLiveData(getGpsPermissionsGrantedUseCase())
    private val telephonyGranted = MutableLiveData(getTelephonyPermissionGrantedUseCase())

    val adsConsentStatus = getAdsConsentStatusUseCase()

    private val reloadTrigger = MutableLiveData<Boolean>()

    private val disposables = rb.a_2()

    init {
        Logger.d("init")
        // Collected settings are reset only when the latest status has no user. The config is
        // loaded in either case.
        userStatusTrigger.addSource(userStatus) { request ->
            // settings collected so far are reset when the current status has no user
            userStatus.value
                ?.takeIf { it.id == null }
                ?.let { collectedFromResetter() }
            loadConfig(request)
        }
        configMediator.addSource(configTrigger) {
            Logger.d("Get settings")
            // This runs only while configMediator has an active observer, because MediatorLiveData
            // listens to its sources only then.
            appSettingsTrigger.value = appSettingsLoader(it)
        }
        // Toggling offline mode reloads the config for the current user. Nothing loads if no user
        // status has arrived yet.
        offlineMediator.addSource(offlineMode) {
            userStatus.value?.let { loadConfig(it) }
        }
        // Recomputed when either config arrives, so the result reflects whichever of the two came
        // last.
        offlineStatus.addSource(serverConfig) { offlineStatus.value = isOfflineDbNewer }
        offlineStatus.addSource(offlineServerConfig) { offlineStatus.value = isOfflineDbNewer }
    }

    override fun onCleared() {
        Logger.d("onCleared")
        disposables.d()
    }

    private fun loadConfig(request: ConfigRequest) {
        Logger.d("Get config (offline=${offlineMode.value})")
        // A null offline mode counts as online.
        val subscribed = configUseCase(request, offlineMode.value ?: false).c(gc.a_2.b)
        val observed = ac.h_2(subscribed, qb.a_2.a())
        val withSubscribe = ac.d_2(observed) { reloadTrigger.value = true }
        val single: pb.h_2<Config> = ac.b_2(withSubscribe) { reloadTrigger.value = false }
        val observer = xb.c_2<Config>(
            { fetchedConfig ->
                configTrigger.value = fetchedConfig
                // The second fetch always asks for the other mode. With offline mode on it fetches
                // with false, otherwise with true, so serverConfig and offlineServerConfig can
                // both be filled for the comparison.
                fetchConfig(request, offlineMode.value != true)
            },
            { uiState.value = Event(UiState.Idle) }
        )
        single.a(observer)
        disposables.c(observer)
    }

    fun fetchConfig(request: ConfigRequest, offlineMode: Boolean) {
        Logger.d("Get config (offline=${offlineMode})")
        val single: pb.h_2<Config> = ac.h_2(configUseCase(request, offlineMode).c(gc.a_2.b), qb.a_2.a())
        val observer = xb.c_2<Config>(
            {
                if (offlineMode) {
                    offlineServerConfig.value = it
                } else if (!offlineMode) {
                    serverConfig.value = it
                }
            },
            ErrorHandler::invoke
        )
        single.a(observer)
        disposables.c(observer)
    }

    /**
     * A new Event is created on each call, even when the state is already Idle.
     */
    fun resetState() {
        uiState.value =
            Event(
                UiState.Idle
            )
    }

    /**
     * True only when serverConfig has an offline_db_update and offlineServerConfig has none or a
     * smaller one. For example, 200 against 100 gives true, 100 against 100 gives false, and no
     * value in serverConfig gives false.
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
