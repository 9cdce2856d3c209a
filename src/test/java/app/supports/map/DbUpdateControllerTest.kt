/*
 * Drives the offline database update through DbUpdateController and records every DbUpdateStatus
 * its DbUpdateLiveData emits, in order. setUp starts a ReplacementServer, points FirebaseStorage
 * at its storage path, initialises Firebase and wires Room's invalidation service, all before the
 * LiveData and controller are built. Tests start updates or resets through the domain updater and
 * resetter, then pump the main looper with awaitEnd until the run settles on OnIdle. They then
 * check the status sequence and what the imported database returns. The last test checks that
 * ReseauxMobilesDb.getInstance yields a single instance when two threads race for it.
 */
package app.supports.map

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import app.networks.NetworksRepository
import app.networks.api.ApiClient
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import db.update.domain.RepositoryDbResetter
import db.update.domain.RepositoryDbUpdater
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus
import user.ConfigRequest

/** The offline database update: download from the Storage stand-in (fed by the replacement server), extraction, import. */
@RunWith(RobolectricTestRunner::class)
class DbUpdateControllerTest {
    private lateinit var server: ReplacementServer
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var liveData: DbUpdateLiveData
    private lateinit var controller: DbUpdateController
    /**
     * Every emitted status is appended here, including the value delivered when observing starts,
     * which is why OnStart is expected at index 1.
     */
    private val statuses = mutableListOf<DbUpdateStatus>()

    @Before
    fun setUp() {
        server = ReplacementServer.start(0)
        // Set before the controller exists so downloads go to the server's storage path; one test
        // overrides it with a path that serves no archive.
        FirebaseStorage.baseUrl = server.baseUrl() + "storage/"
        FirebaseApp.initializeApp(context)
        // the imported database binds Room's invalidation service (enableMultiInstanceInvalidation)
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        // Registering the service's binder for its component lets the imported database's bind to
        // the invalidation service succeed under Robolectric.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        liveData = DbUpdateLiveData(context)
        // Observed before the controller is created, so no status emitted by it is missed.
        liveData.observeForever { statuses.add(it) }
        controller = DbUpdateController(liveData)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until a status ends the download (or 20 s pass). */
    private fun awaitEnd() {
        // The loop gives up after 20 s without failing itself; the assertions that follow then
        // fail on an incomplete status list.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The size check stops an OnIdle among the first two entries from ending the wait, so
            // only an OnIdle after the run's own statuses counts.
            if (statuses.size > 2 && statuses.last() == DbUpdateStatus.OnIdle) return
            // The pause gives the download and import work time to post its next status to the
            // main looper.
            Thread.sleep(20)
        }
    }

    @Test
    fun updateReachesDoneAndTheImportedDatabaseGivesTheOfflineConfig() {
        RepositoryDbUpdater(controller).update()
        awaitEnd()
        assertEquals(DbUpdateStatus.OnStart, statuses[1])
        assertTrue(statuses.any { it is DbUpdateStatus.OnProgress })
        assertEquals(listOf(DbUpdateStatus.OnSuccess, DbUpdateStatus.OnIdle), statuses.takeLast(2))
        // the offline config, through the repository, from the imported database
        val repository = NetworksRepository(ApiClient.create(server.baseUrl()), ReseauxMobilesDb.getInstance(context))
        // subscribeOn(Schedulers.io()) runs the query on an io thread instead of the test thread,
        // which Robolectric treats as the main thread.
        val config = repository.fetchConfig(ConfigRequest(), true).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("Zone Nord", "Zone Sud"), config.serverParams!!.zones.map { it.desc })
        assertEquals(listOf(1L, 2L, 3L), config.serverParams!!.zones[0].operators.map { it.id })
        assertEquals(1, config.serverStatus!!.min_client_version)
    }

    @Test
    fun cancelEndsTheDownloadWithOnCancelThenIdle() {
        RepositoryDbUpdater(controller).update()
        // The reset follows the update before the looper is idled, so the download is cancelled
        // while in flight and ends with OnCancel.
        RepositoryDbResetter(controller).reset()
        awaitEnd()
        assertEquals(listOf(DbUpdateStatus.OnCancel, DbUpdateStatus.OnIdle), statuses.takeLast(2))
    }

    @Test
    fun aMissingArchiveEndsWithOnFailureThenIdle() {
        // A path the server does not serve makes the archive fetch fail. Index size - 2 is the
        // entry just before the final OnIdle.
        FirebaseStorage.baseUrl = server.baseUrl() + "nowhere/"
        RepositoryDbUpdater(controller).update()
        awaitEnd()
        assertTrue(statuses[statuses.size - 2] is DbUpdateStatus.OnFailure)
        assertEquals(DbUpdateStatus.OnIdle, statuses.last())
    }

    @Test
    fun aSecondUpdateIsNotUndoneByTheFirstOnesCancel() {
        RepositoryDbUpdater(controller).update()
        // Starting again while the first update runs must not let the first one's cancel end the
        // second. No OnCancel or OnFailure may appear, and the run still ends OnSuccess then
        // OnIdle.
        RepositoryDbUpdater(controller).update()
        awaitEnd()
        assertTrue(statuses.none { it is DbUpdateStatus.OnCancel || it is DbUpdateStatus.OnFailure })
        assertEquals(listOf(DbUpdateStatus.OnSuccess, DbUpdateStatus.OnIdle), statuses.takeLast(2))
    }

    @Test
    fun twoFirstCallsAtOnceGetOneDatabase() {
        // Clears the cached singleton by reflection so both threads take the first-creation path.
        ReseauxMobilesDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val got = arrayOfNulls<ReseauxMobilesDb>(2)
        val threads = (0..1).map { i -> Thread { got[i] = ReseauxMobilesDb.getInstance(context) } }
        // The test thread holds the class monitor, so each worker that reaches a block
        // synchronized on it must stop there. It is released only after both are BLOCKED.
        synchronized(ReseauxMobilesDb::class) {
            threads.forEach { it.start() }
            // both have found no instance and wait for the lock
            while (threads.any { it.state != Thread.State.BLOCKED }) Thread.sleep(5)
        }
        threads.forEach { it.join() }
        // Identical references show the instance was created once despite the race.
        assertSame(got[0], got[1])
    }
}
