/*
 * Loads one support by id through the real NetworksRepository, backed by a local ReplacementServer
 * and a Room database. It then checks what the view model derives from that support. The Rx io and
 * main-thread schedulers are swapped for trampoline, so the repository runs on the calling thread
 * and results are ready after one looper idle. tearDown stops the server and resets both plugin
 * hooks, so later tests get the normal schedulers.
 */
package tool.android.reseauxmobiles.presentation.support

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.location.LocationTracker
import app.location.PositionController
import app.location.PositionEventsLiveData
import app.location.PositionStatusLiveData
import app.networks.NetworksRepository
import app.networks.api.ApiClient
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import positionstatus.PositionStatusUseCase
import server.ReplacementServer
import supports.SupportsByIdsUseCase
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb

@RunWith(RobolectricTestRunner::class)
class SupportFragmentViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0 lets the server take a free port; its address is read back through baseUrl.
        server = ReplacementServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theSupportOfTheGivenIdIsLoadedWithItsStationRowsAndCentre() {
        val db = Room.databaseBuilder(context, ReseauxMobilesDb::class.java, "support_vm_test.db").build()
        val viewModel = SupportFragmentViewModel(
            SavedStateHandle(mapOf("listSupportsIds" to longArrayOf(1001L))),
            PositionStatusUseCase(PositionController(PositionEventsLiveData(LocationTracker(context)), PositionStatusLiveData(LocationTracker(context)))),
            SupportsByIdsUseCase(NetworksRepository(ApiClient.create(server.baseUrl()), db))
        )
        // Observed forever so the derived live data stay active and compute values; the idle then
        // runs any posted work.
        viewModel.supportsMapped.observeForever { }
        viewModel.supportsFiltered.observeForever { }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        val support = viewModel.supports.value!!.single()!!
        assertEquals(1001L, support.sup_id)
        // The mapped centre must equal the support's address latitude to within 1e-9.
        assertEquals(support.adresse.lat!!, viewModel.supportsMapped.value!!.latitude, 1e-9)
        // one list of rows per station, one row per antenna band, ordered by techno then azimuth
        val rows = viewModel.supportsFiltered.value!!.single()
        assertEquals(2, rows.size)
        assertEquals(listOf(0.0, 120.0, 240.0), rows[0].map { it.azimut })
        assertEquals(listOf(60.0), rows[1].map { it.azimut })
    }
}
