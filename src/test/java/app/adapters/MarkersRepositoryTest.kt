/*
 * Round-trips each marker kind through MarkersRepository on a real Room database: add it in a
 * coroutine, read it back through an RxJava Single, delete it, and read again. Reads and deletes
 * go through the get helper, which runs the Single on the io scheduler and blocks for its value.
 * Each test opens the database when its instance is built and closes it afterwards.
 */
package app.adapters

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.telephony.model.CellNetworkType
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.domain.model.markers.CellMarker
import tool.android.module.data.domain.model.markers.PathMarker
import tool.android.module.data.domain.model.markers.SignalStrengthMarker

@RunWith(RobolectricTestRunner::class)
class MarkersRepositoryTest {

    // built as app/di builds it (id 35), on the database file the app uses
    private val db = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), MarkersDb::class.java, "MarkersDatabase.db"
    ).fallbackToDestructiveMigration().build()
    private val repository = MarkersRepository(db)

    @After
    fun close() = db.close()

    /**
     * Subscribing on Schedulers.io moves the query off the test thread; blockingGet then waits for
     * the value or rethrows the error.
     */
    private fun <T : Any> io.reactivex.Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun cellMarkerIsAddedReadBackAndDeleted() {
        val marker = CellMarker(2.25, 48.5, 12345, 678, 208, 1, CellNetworkType.LteType)
        // runBlocking lets the add finish before the read starts.
        runBlocking { repository.addCellMarker(marker) }
        assertEquals(listOf(marker), repository.getCellMarkers().get())
        assertTrue(repository.deleteCellMarkers().get())
        assertEquals(emptyList<CellMarker>(), repository.getCellMarkers().get())
        // The delete Single gives true when rows were removed and false when the table was already
        // empty.
        assertFalse(repository.deleteCellMarkers().get())
    }

    @Test
    fun pathMarkersAreAddedReadBackAndDeleted() {
        runBlocking {
            repository.addPathMarker(PathMarker(2.5, 48.75))
            repository.addPathMarker(PathMarker(2.75, 49.0))
        }
        // The markers come back in the order they were added.
        assertEquals(listOf(PathMarker(2.5, 48.75), PathMarker(2.75, 49.0)), repository.getPathMarkers().get())
        assertTrue(repository.deletePathMarkers().get())
        assertEquals(emptyList<PathMarker>(), repository.getPathMarkers().get())
    }

    @Test
    fun signalStrengthMarkerIsAddedReadBackAndDeleted() {
        val marker = SignalStrengthMarker(-1.5, 47.25, 13, CellNetworkType.NrType, 31)
        runBlocking { repository.addSignalStrengthMarker(marker) }
        assertEquals(listOf(marker), repository.getSignalStrengthMarkers().get())
        assertTrue(repository.deleteSignalStrengthMarkers().get())
        assertEquals(emptyList<SignalStrengthMarker>(), repository.getSignalStrengthMarkers().get())
    }
}
