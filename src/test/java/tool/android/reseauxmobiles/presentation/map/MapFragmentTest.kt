/*
 * Runs MapFragment on ScreenHostActivity with SharedViewModel and MapFragmentViewModel assembled
 * over two Room databases, and drives the screen through its views and LiveData. Rx schedulers are
 * swapped for trampolines so repository work finishes inside each call, and the main looper is
 * idled after each change so posted UI work has run before any assertion. mapFragment() must run
 * first in every test, because it sets host and places the map view model where the fragment will
 * look for it.
 */
package tool.android.reseauxmobiles.presentation.map

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.auth2.AuthListenerHolder
import app.auth2.UserEventsLiveData
import app.auth2.UserStatusLiveData
import app.auth2.UserStatusViewModel
import app.networks.NetworksRepository
import app.networks.api.ApiClient
import android.content.pm.PackageManager
import domain.PermissionCheck
import app.prefs.SharedPrefsSettingsRepository
import app.settings.SettingsEnabledReaderImpl
import app.settings.SettingsEnabledWriterImpl
import app.settings.SettingsLoaderImpl
import app.settings.SettingsResetterImpl
import app.settings.SettingsSaverImpl
import com.google.android.gms.maps.model.LatLng
import config.GetConfigUseCase
import event.Event
import com.google.android.gms.maps.GoogleMap
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config as ServerConfig
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Param
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerParams
import tool.android.module.data.domain.model.reseauxmobiles.api.config.TechnosParamsByType
import tool.android.module.data.domain.model.settings.app.AppSettings
import tool.android.module.data.domain.model.settings.app.MapStyle
import gps.GetGpsPermissionsGrantedUseCase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import telephony.GetTelephonyPermissionGrantedUseCase
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResultType
import tool.android.module.data.domain.model.settings.map.FollowMode
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.ScreenHostActivity
import tool.android.reseauxmobiles.presentation.ScreenHostApplication
import userstate.UserProvider

/**
 * The map screen on a plain host with its view models built from the project's own classes: the
 * follow-mode button and a tapped search result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MapFragmentTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance, and so new databases, for each test method. Main-thread
     * queries are allowed because trampolined io work runs on the main test thread.
     */
    private val db = Room.databaseBuilder(context, ReseauxMobilesDb::class.java, "map_fragment_test.db")
        .allowMainThreadQueries().build()
    private val markersDb = Room.databaseBuilder(context, MarkersDb::class.java, "MarkersDatabase.db").build()

    @Before
    fun setUp() {
        // Trampolines run io and main-thread work on the calling thread at once, so results are in
        // place when the triggering call returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The permission check in sharedViewModel reads the context's real grant state, so fine
        // location must be granted here to read as granted.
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

        // Three clicks starting from None give Standard, Gps and Compass, which makes four entries
        // in all.
        assertEquals(listOf(FollowMode.None, FollowMode.Standard, FollowMode.Gps, FollowMode.Compass), modes)
    }

    @Test
    fun tappingASearchResultMovesTheCameraToIt() {
        val fragment = mapFragment()
        val result = SearchResult(SearchResultType.CITY, "Valmont", 45.767, 4.832, 12f)
        // The state is posted straight into uiState as if a search had loaded.
        fragment.mapViewModel.uiState.value =
            Event(MapFragmentViewModel.MapFragmentViewModelState.SearchResultsLoaded(listOf(result)))
        val recycler = fragment.binding.recyclerSearchResults
        // A RecyclerView binds view holders only during layout. Without this measure and layout,
        // the lookup at position 0 would return null.
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The camera is read right after the click with no idling, so the move to the result's
        // coordinates and zoom must happen within the click.
        val camera = fragment.mMap!!.cameraPosition
        assertEquals(LatLng(45.767, 4.832), camera.target)
        assertEquals(12f, camera.zoom)
    }

    /**
     * Assigned by mapFragment(), and used by tests to drive the activity's lifecycle.
     */
    private lateinit var host: org.robolectric.android.controller.ActivityController<ScreenHostActivity>

    /** The server's config with these technologies, and the settings, as the shared view model hands them on. */
    private fun show(fragment: MapFragment, settings: AppSettings, vararg technos: TechnosParamsByType) {
        // Only supportsTechnos is filled; the other two config parts are null.
        fragment.sharedViewModel.configTrigger.value = ServerConfig(null, null, ServerParams(supportsTechnos = technos.toMutableList()))
        fragment.sharedViewModel.appSettingsTrigger.value = settings
        // Idling runs whatever the triggers posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun afterTheAppReturnsFromTheBackgroundAMapStyleChosenStillReachesTheMap() {
        val fragment = mapFragment()
        show(fragment, AppSettings())
        // Takes the activity through pause, stop, restart and back to resumed, as when the app
        // returns from the background, while keeping the same fragment instance.
        host.pause().stop().restart().start().resume()

        show(fragment, AppSettings().apply { selectedMapStyle = MapStyle.SATELLITE })
        // The map type must follow settings that are sent only after the round trip.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, fragment.mMap!!.mapType)
    }

    @Test
    fun aTechnologyTypeWithoutAnIconIsLeftOutOfTheLegend() {
        val fragment = mapFragment()
        // Ids 40 and 60 are both enabled in the settings below, so neither technology is filtered
        // out by the settings.
        val technos = arrayOf(TechnosParamsByType("4G", mutableListOf(Param(40, "LTE"))), TechnosParamsByType("6G", mutableListOf(Param(60, "6G"))))
        // the legend reads the filters of the settings before, so they come twice
        repeat(2) { show(fragment, AppSettings().apply { chkSupportTechnos = mutableMapOf(40L to true, 60L to true) }, *technos) }
        // The legend's first child holds one entry per technology shown, so a single child means
        // only the 4G entry was added.
        assertEquals(1, (fragment.binding.layoutLegend.getChildAt(0) as android.view.ViewGroup).childCount)
    }

    /** MapFragment on a plain activity, with its view models built from the project's own classes. */
    private fun mapFragment(): MapFragment {
        host = Robolectric.buildActivity(ScreenHostActivity::class.java).setup()
        val activity = host.get()
        activity.viewModels[SharedViewModel::class.java] = sharedViewModel()
        val mapViewModel = mapViewModel()
        // The last argument is false, so only fragments of this manager itself are reported, not
        // nested ones.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is MapFragment) {
                    // This key matches the one ViewModelProvider uses by default for this class,
                    // so the fragment's request finds this instance instead of creating one. It is
                    // stored at attach, before the fragment can ask for it.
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
            // Answers from the context's actual grant state, so the grant made in setUp is what
            // the shared model sees.
            override fun isGranted(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            override fun checkPermissions(permissions: Array<out String>) = HashMap(permissions.associateWith { isGranted(it) })
        }
        // One holder feeds both LiveData objects that the user status is built from.
        val holder = AuthListenerHolder()
        val api = ApiClient.create("http://127.0.0.1:1/")
        return SharedViewModel(
            GetGpsPermissionsGrantedUseCase(permissions),
            GetTelephonyPermissionGrantedUseCase(permissions),
            object : UserProvider { override fun getUserLiveData() = UserStatusViewModel(UserEventsLiveData(holder), UserStatusLiveData(holder)).getUserStatus() },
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
