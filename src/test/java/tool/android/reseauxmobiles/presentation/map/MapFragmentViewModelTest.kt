/*
 * Loads offline supports inside a bounding box through MapFragmentViewModel. It renders the
 * resulting UpdateOfflineSupports state with the clustering setup the map screen uses and checks
 * which markers the renderer draws. Rows are written straight into the offline database with raw
 * SQL, and Rx runs on trampolines so the load completes within the call.
 */
package tool.android.reseauxmobiles.presentation.map

import android.content.Context
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.adapters.MarkersRepository
import app.home.HomeDataSourceImpl
import app.location.LocationTracker
import app.location.PositionController
import app.location.PositionEventsLiveData
import app.location.PositionStatusLiveData
import app.map2.SectorClusterRenderer
import app.map2.SupportMarkerItem
import app.markers.MarkerListSourceImpl
import app.networks.NetworksRepository
import app.networks.api.ReseauxMobilesApi
import app.prefs.ZoneMapPrefs
import app.sensor.OrientationTracker
import app.sensor.CompassStatusLiveData
import app.telephony.TelephonyComponent
import app.telephony.TelephonyLiveData
import app.telephony.TelephonyStatusLiveData
import app.telephony.TelephonyStateMonitor
import app.telephony.providers.CompassStatusProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import positionstatus.PositionStatusUseCase
import retrofit2.Retrofit
import signalstrengthusecase.AllSignalStrengthMarkersUseCase
import supportsusecase.OfflineSupportsListUseCase
import supportsusecase.SearchResultsUseCase
import supportsusecase.SupportsIdsByCoordinatesUseCase
import telephonystatus.TelephonyStatusUseCase
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel.MapFragmentViewModelState

@RunWith(RobolectricTestRunner::class)
class MapFragmentViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because trampolined io work runs on the test thread.
     */
    private val db = Room.databaseBuilder(context, ReseauxMobilesDb::class.java, "offline_map_test.db")
        .allowMainThreadQueries().build()
    private val markersDb = Room.databaseBuilder(context, MarkersDb::class.java, "MarkersDatabase.db").build()

    @Before
    fun trampolines() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun close() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        markersDb.close()
    }

    private fun viewModel(): MapFragmentViewModel = mapViewModel(
        context, Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ReseauxMobilesApi::class.java), db, markersDb
    )

    @Test
    fun offlineSupportsInTheAreaAreShownAsClusteredMarkers() {
        val sql = db.openHelper.writableDatabase
        // The VALUES are positional, so they follow the table's column order. Coordinates go in
        // second-value-first order: row 1 is expected as LatLng(48.0, 2.0).
        sql.execSQL("INSERT INTO db_support VALUES (1, 2.0, 48.0), (2, 2.5, 48.5), (3, 5.0, 50.0)")
        // The leading 1 to 3 line up with the support ids above, and 20801 and 20810 are the same
        // values used in the filters and the colour map below.
        sql.execSQL("INSERT INTO db_support_infos VALUES (1, 20801, 4, 1, '120'), (2, 20810, 4, 1, '30'), (3, 20801, 4, 1, '0')")
        val filters = FiltersSupports(
            op = mutableListOf(FilterSupportOperator(20801L), FilterSupportOperator(20810L)),
            te = mutableListOf(FilterSupportTechno(4L)),
            zo = 1
        )
        val model = viewModel()

        // Supports 1 and 2 lie between 47 and 49 and between 1 and 3 on their two axes. Support 3,
        // at 50.0 and 5.0, lies outside both ranges, which is why only two markers are expected.
        model.loadSupportsByCoordinates(47.0, 1.0, 49.0, 3.0, filters)

        // With trampolined schedulers the state is already set when the load returns, and any
        // other state type fails this cast.
        val state = model.uiState.value!!.peekContent() as MapFragmentViewModelState.UpdateOfflineSupports
        // as the map screen shows them: one cluster item per support position, drawn by the renderer
        val map = GoogleMap()
        val manager = ClusterManager<SupportMarkerItem>(context, map, MarkerManager(map))
        manager.renderer = SectorClusterRenderer(
            FragmentComponentManager.createContextWrapper(context, Fragment()) as FragmentContextWrapper, map, manager, linkedMapOf(20801L to Color.RED, 20810L to Color.BLUE), false
        )
        // Centred halfway between the two supports at zoom 8, where the test expects them drawn as
        // two separate markers rather than one cluster.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(48.25, 2.25), 8f))
        manager.addItems(state.supports.map { SupportMarkerItem(it) })
        manager.cluster()

        // Clustering and rendering finish asynchronously, so the main looper is idled and polled
        // every 20 ms for up to 10 s. On timeout, the assertions see whatever markers exist by
        // then.
        val deadline = System.currentTimeMillis() + 10_000
        while (map.markers.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(
            setOf(LatLng(48.0, 2.0), LatLng(48.5, 2.5)),
            map.markers.map { it.position }.toSet()
        )
        assertEquals(setOf("title: [#1]", "title: [#2]"), map.markers.map { it.title }.toSet())
    }
}
