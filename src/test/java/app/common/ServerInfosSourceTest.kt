/*
 * Fills an empty ReseauxMobilesDb with one status row, one zone, two operators with their per-zone
 * networks, and one techno of each kind. It then builds the offline config from these rows, with
 * ServerInfosSource running as a Single. The assertions check the status version, the zone, the
 * operator order and colour, the networks under the operator's single SIM, and the two techno
 * lists.
 */
package app.common

import androidx.room.Room
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb

@RunWith(RobolectricTestRunner::class)
class ServerInfosSourceTest {

    // the schema is the one ReseauxMobilesDb_Impl creates; rows go in with SQL
    private val db = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), ReseauxMobilesDb::class.java, "offline_test.db"
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun offlineConfigIsBuiltFromTheDatabase() {
        // The inserts use positional VALUES, so each one must give a value for every column, in
        // the table's column order.
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO db_status VALUES (1, 42, '01/02/2024', '02/02/2024', '03/02/2024', 1700000000)")
        sql.execSQL("INSERT INTO db_zone VALUES (0, 'Métropole', 2.5, 46.5, 6)")
        sql.execSQL("INSERT INTO db_operator VALUES (-1, 'Autres', '#808080', x'00')")
        // Colour text without a leading '#' is expected to parse to 0xFF7900, as the assertion
        // below checks.
        sql.execSQL("INSERT INTO db_operator VALUES (20801, 'Orange', 'FF7900', x'01')")
        sql.execSQL("INSERT INTO db_operator_per_zone VALUES (0, -1, 0, 0, 'Tous')")
        sql.execSQL("INSERT INTO db_operator_per_zone VALUES (0, 20801, 1, 4, '4G')")
        sql.execSQL("INSERT INTO db_operator_per_zone VALUES (0, 20801, 1, 5, '5G')")
        sql.execSQL("INSERT INTO db_techno_support VALUES (4, '4G', 'MOBILE')")
        sql.execSQL("INSERT INTO db_techno_data VALUES (7, 'LTE', 'DATA', 0.5)")

        // The Single is subscribed on the io scheduler and blockingGet waits for it, so the source
        // reads the database off the test thread.
        val config = Single.create(ServerInfosSource(db)).subscribeOn(Schedulers.io()).blockingGet()

        assertEquals(42, config.serverStatus!!.min_client_version)
        val zone = config.serverParams!!.zones.single()
        assertEquals("Métropole", zone.desc)
        // the catch-all operator (-1) goes last
        assertEquals(listOf(20801L, -1L), zone.operators.map { it.id })
        assertEquals(0xFF7900, zone.operators[0].color)
        assertEquals(listOf(4L, 5L), zone.operators[0].sims.single().networks.map { it.id })
        assertEquals("MOBILE", config.serverParams!!.supportsTechnos.single().type)
        assertEquals("DATA", config.serverParams!!.dataTechnos.single().type)
    }
}
