/*
 * Checks the offline supports query end to end on a real Room database under Robolectric. Each
 * test writes rows straight into db_support and db_support_infos, then runs
 * OfflineSupportsListUseCase.execute on one bounding box and blocks for its answer. The database's
 * open helper is wrapped so that every cursor handed out by query(SupportSQLiteQuery) lands in
 * cursors, which lets one test check that they end up closed. The repository also gets a Retrofit
 * API built without converters, so only the database path is exercised. The same filters, two
 * operators and two technos, serve all three tests.
 */
package supportsusecase

import android.database.Cursor
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.networks.NetworksRepository
import app.networks.api.ReseauxMobilesApi
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports

@RunWith(RobolectricTestRunner::class)
class OfflineSupportsListUseCaseTest {

    // the cursors the database's queries gave out
    private val cursors = mutableListOf<Cursor>()

    // a database in the schema ReseauxMobilesDb_Impl creates; the offline query never calls the API
    private val db = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), ReseauxMobilesDb::class.java, "offline_supports_test.db"
    ).openHelperFactory { configuration ->
        val helper = FrameworkSQLiteOpenHelperFactory().create(configuration)
        // Delegates every helper call to the framework helper and replaces only writableDatabase,
        // so Room opens and creates the schema as usual.
        object : SupportSQLiteOpenHelper by helper {
            // A new wrapper is built on each read, each one delegating to the same framework
            // database, so recording works whichever wrapper Room keeps.
            override val writableDatabase: SupportSQLiteDatabase
                get() = object : SupportSQLiteDatabase by helper.writableDatabase {
                    // Only this overload is recorded; a query made through another query signature
                    // would not reach cursors.
                    override fun query(query: SupportSQLiteQuery): Cursor =
                        helper.writableDatabase.query(query).also { cursors.add(it) }
                }
        }
    }.build()
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ReseauxMobilesApi::class.java)
    private val useCase = OfflineSupportsListUseCase(NetworksRepository(api, db))

    /**
     * Both technos must pass for the assertions below: techno 13 rows show up in mFHAzimuts,
     * techno 4 rows in mAzimuts.
     */
    private val filters = FiltersSupports(
        op = mutableListOf(FilterSupportOperator(20801L), FilterSupportOperator(20810L)),
        te = mutableListOf(FilterSupportTechno(4L), FilterSupportTechno(13L)),
        zo = 1
    )

    @After
    fun close() = db.close()

    @Test
    fun supportsInTheBoxAreGroupedByPosition() {
        val sql = db.openHelper.writableDatabase
        // Support 3, at 5.0 and 50.0, lies outside the box passed below (47 to 49 by 1 to 3) on
        // both values, so only supports 1 and 2 come back.
        sql.execSQL("INSERT INTO db_support VALUES (1, 2.0, 48.0), (2, 2.1, 48.1), (3, 5.0, 50.0)")
        // The azimuth strings are comma-separated with stray spaces: '120, 0,240' is expected back
        // sorted as 0.0, 120.0, 240.0, and '30,30' as a single 30.0.
        sql.execSQL("INSERT INTO db_support_infos VALUES (1, 20801, 4, 1, '120, 0,240'), (1, 20810, 4, 1, '10'), " +
            "(1, 20810, 13, 1, '90'), (2, 20801, 4, 1, '30,30'), (3, 20801, 4, 1, '0')")

        val supports = useCase.execute(47.0, 1.0, 49.0, 3.0, filters).subscribeOn(Schedulers.io()).blockingGet()

        // Each result holds the ids of the supports at one position; here there is one id each.
        assertEquals(listOf(listOf(1L), listOf(2L)), supports.map { it.mSupIds })
        assertEquals(setOf(20801L, 20810L), supports[0].mOperators.toSet())
        // Operator 20810 keeps only its techno 4 azimuth, 10.0, here; its techno 13 row with
        // azimuth 90 goes to mFHAzimuts instead.
        assertEquals(mapOf(20801L to listOf(0.0, 120.0, 240.0), 20810L to listOf(10.0)), supports[0].mAzimuts)
        assertEquals(mapOf(20810L to listOf(90.0)), supports[0].mFHAzimuts)
        // the last support is grouped like the others: repeated azimuths once
        assertEquals(mapOf(20801L to listOf(30.0)), supports[1].mAzimuts)
    }

    @Test
    fun theQueryClosesItsCursor() {
        db.openHelper.writableDatabase.execSQL("INSERT INTO db_support VALUES (1, 2.0, 48.0)")
        db.openHelper.writableDatabase.execSQL("INSERT INTO db_support_infos VALUES (1, 20801, 4, 1, '0')")

        // one thread, waited for to its end: the query closes its cursor after it answers
        val thread = Executors.newSingleThreadExecutor()
        useCase.execute(47.0, 1.0, 49.0, 3.0, filters).subscribeOn(Schedulers.from(thread)).blockingGet()
        thread.shutdown()
        // If the wait runs past 5 seconds without the thread ending, the check below may see a
        // cursor that is not yet closed.
        thread.awaitTermination(5, TimeUnit.SECONDS)

        // The isNotEmpty part proves that the wrapper saw the query; an empty list would otherwise
        // pass all { } on its own.
        assertTrue(cursors.isNotEmpty() && cursors.all { it.isClosed })
    }

    @Test
    fun tooManySupportsInTheBoxIsAnError() {
        val sql = db.openHelper.writableDatabase
        // The recursive CTE yields i from 1 to 201, one row each, with the second value 2.0 +
        // i/1000 reaching at most 2.201, so all 201 supports lie inside the box.
        sql.execSQL("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 201) " +
            "INSERT INTO db_support SELECT i, 2.0 + i / 1000.0, 48.0 FROM n")
        // Gives each support one info row for operator 20801 and techno 4, so the filters drop
        // none and the count stays at 201.
        sql.execSQL("INSERT INTO db_support_infos SELECT id, 20801, 4, 1, '0' FROM db_support")

        // ignoreElement turns the Single into a Completable, whose blockingGet returns the error,
        // or null on success; a null here fails at error!! below.
        val error = useCase.execute(47.0, 1.0, 49.0, 3.0, filters).subscribeOn(Schedulers.io())
            .ignoreElement().blockingGet()

        // The message must begin with the number of supports found, 201; the full message is
        // passed as the assertion's text in case of failure.
        assertTrue(error!!.message, error.message!!.startsWith("Trop de résultats (201)"))
    }
}
