package tool.android.reseauxmobiles.presentation.map

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.adapters.MarkersRepository
import app.auth2.AuthListenerHolder
import app.auth2.UserEventsLiveData
import app.auth2.UserStatusLiveData
import app.auth2.UserStatusViewModel
import app.home.HomeDataSourceImpl
import app.location.LocationTracker
import app.location.PositionController
import app.location.PositionEventsLiveData
import app.location.PositionStatusLiveData
import app.map.MapFragmentInjector
import app.markers.MarkerListSourceImpl
import app.networks.NetworksRepository
import app.networks.api.ApiClient
import app.networks.api.ReseauxMobilesApi
import android.content.pm.PackageManager
import domain.PermissionCheck
import app.prefs.SharedPrefsSettingsRepository
import app.prefs.ZoneMapPrefs
import app.sensor.OrientationTracker
import app.sensor.ScreenStatusLiveData
import app.settings.SettingsEnabledReaderImpl
import app.settings.SettingsEnabledWriterImpl
import app.settings.SettingsLoaderImpl
import app.settings.SettingsResetterImpl
import app.settings.SettingsSaverImpl
import app.telephony.TelephonyComponent
import app.telephony.TelephonyLiveData
import app.telephony.TelephonyLiveData2
import app.telephony.TelephonyStateMonitor
import app.telephony.providers.NetworkStateProvider
import com.google.android.gms.maps.model.LatLng
import config.GetConfigUseCase
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import event.Event
import gps.GetGpsPermissionsGrantedUseCase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import map.settings.MapCameraCallbackImpl
import map.settings.ZoneOverlayProviderImpl
import markers.MarkerSourceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import positionstatus.PositionStatusUseCase
import signalstrengthusecase.AllSignalStrengthMarkersUseCase
import supportsusecase.OfflineSupportsListUseCase
import supportsusecase.SearchResultsUseCase
import supportsusecase.SupportsIdsByCoordinatesUseCase
import telephony.GetTelephonyPermissionGrantedUseCase
import telephonystatus.TelephonyStatusUseCase
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResultType
import tool.android.module.data.domain.model.settings.map.FollowMode
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel
import userstate.UserProvider

/**
 * The map screen on a plain host with its view models built from the project's own classes: the
 * follow-mode button and a tapped search result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MapHostApplication::class)
class MapFragmentTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, ReseauxMobilesDb::class.java, "map_fragment_test.db")
        .allowMainThreadQueries().build()
    private val markersDb = Room.databaseBuilder(context, MarkersDb::class.java, "MarkersDatabase.db").build()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        markersDb.close()
    }

    @Test
    fun followModeButtonCyclesThroughTheModes() {
        val fragment = mapFragment()
        val fab = fragment.binding.fabFollowMode
        val modes = mutableListOf(fragment.mapViewModel.followMode.value)

        repeat(3) {
            fab.performClick()
            modes += fragment.mapViewModel.followMode.value
        }

        assertEquals(listOf(FollowMode.None, FollowMode.Standard, FollowMode.Gps, FollowMode.Compass), modes)
    }

    @Test
    fun tappingASearchResultMovesTheCameraToIt() {
        val fragment = mapFragment()
        val result = SearchResult(SearchResultType.CITY, "Valmont", 45.767, 4.832, 12f)
        fragment.mapViewModel.uiState.value =
            Event(MapFragmentViewModel.MapFragmentViewModelState.SearchResultsLoaded(listOf(result)))
        val recycler = fragment.binding.recyclerSearchResults
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val camera = fragment.mMap!!.cameraPosition
        assertEquals(LatLng(45.767, 4.832), camera.target)
        assertEquals(12f, camera.zoom)
    }

    /** MapFragment on a plain activity, with its view models built from the project's own classes. */
    private fun mapFragment(): MapFragment {
        val activity = Robolectric.buildActivity(MapHostActivity::class.java).setup().get()
        activity.viewModels[SharedViewModel::class.java] = sharedViewModel()
        val mapViewModel = mapViewModel()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is MapFragment) {
                    f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + MapFragmentViewModel::class.java.canonicalName, mapViewModel)
                }
            }
        }, false)
        val fragment = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun sharedViewModel(): SharedViewModel {
        val settings = SharedPrefsSettingsRepository(context)
        // app/permission and userstate's implementation are not in the build yet: their interfaces, answered alike
        val permissions = object : PermissionCheck {
            override fun isGranted(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            override fun checkPermissions(permissions: Array<out String>) = HashMap(permissions.associateWith { isGranted(it) })
        }
        val holder = AuthListenerHolder()
        val api = ApiClient.create("http://127.0.0.1:1/")
        return SharedViewModel(
            GetGpsPermissionsGrantedUseCase(permissions),
            GetTelephonyPermissionGrantedUseCase(permissions),
            object : UserProvider { override fun getUserLiveData() = UserStatusViewModel(UserEventsLiveData(holder), UserStatusLiveData(holder)).getResult() },
            GetConfigUseCase(NetworksRepository(api, db)),
            SettingsEnabledWriterImpl(settings),
            SettingsEnabledReaderImpl(settings),
            SettingsResetterImpl(settings),
            SettingsLoaderImpl(settings),
            SettingsSaverImpl(settings),
            ads.GetAdsConsentStatusUseCase(context),
            ApiClient.moshi()
        )
    }

    private fun mapViewModel(): MapFragmentViewModel =
        mapViewModel(context, ApiClient.create("http://127.0.0.1:1/"), db, markersDb)
}

/**
 * A plain activity hosting the map screen: it hands out the activity-scope view models a test gives
 * it and answers the Hilt lookups of the fragment base with a component that injects nothing.
 */
class MapHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    val viewModels = HashMap<Class<*>, ViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(viewModels[modelClass])!!
        }

    override fun generatedComponent(): Any = Component

    object Component : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, MapFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): FragmentComponent = this
        override fun inject(fragment: MapFragment) {}
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories.InternalFactoryFactory::class.java
                .getDeclaredConstructor(Set::class.java, dagger.hilt.android.internal.builders.ViewModelComponentBuilder::class.java)
                .apply { isAccessible = true }
                .newInstance(emptySet<String>(), null)
    }
}

/** The test application: answers Hilt's application-level flag lookup (no flag set). */
class MapHostApplication : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = Component

    object Component : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}
