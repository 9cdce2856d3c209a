/*
 * Exercises the ReseauxMobilesApi client against a ReplacementServer that is started fresh for
 * each test and stopped after it. It covers text search, support ids near a point with and without
 * operator filters, full supports by id, and the config for a user or for none. Each call returns
 * an Rx single read with blockingGet, so assertions see the parsed response directly.
 */
package app.networks.api

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import server.ReplacementServer
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResultType

/** The server's calls through the app's client against the replacement server on a free port. */
class ReseauxMobilesApiTest {
    private lateinit var server: ReplacementServer
    private lateinit var api: ReseauxMobilesApi

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; baseUrl() then gives the address the client
        // needs, which is why the client is created after the server starts.
        server = ReplacementServer.start(0)
        api = ApiClient.create(server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun searchFindsTheTownAndItsSupports() {
        val results = api.searchByQuery("bellerive").blockingGet()
        // Order matters here: the support comes before the city, so results[0] is the support and
        // results[1] the city.
        assertEquals(listOf(SearchResultType.SUPPORT, SearchResultType.CITY), results.map { it.type })
        assertEquals(45.7425, results[0].latitude, 1e-6)
        assertEquals("Bellerive", results[1].description)
    }

    @Test
    fun idsAtAPointAreTheNearSupportsOfTheFilteredOperatorsNearestFirst() {
        // zoom 15: a 1280 m radius around a point between 1001 and 1002; 1003 and 1004 are farther
        val all = api.fetchSupportIds(15, 45.7650, 4.8400, FiltersSupports()).blockingGet()
        // Ids come nearest first, so 1002 precedes 1001; an empty FiltersSupports applies no
        // operator filter at all.
        assertEquals(listOf(1002L, 1001L), all)
        // operator 3 alone has no emitter on 1001
        val gamma = FiltersSupports(op = mutableListOf(FilterSupportOperator(3L, mutableListOf())))
        // Filtering to operator 3 with an empty inner list keeps 1002 and drops 1001.
        assertEquals(listOf(1002L), api.fetchSupportIds(15, 45.7650, 4.8400, gamma).blockingGet())
    }

    @Test
    fun supportsByIdsCarryStationsAntennasAndDates() {
        val supports = api.fetchSupportsByIds(listOf(1001L)).blockingGet()
        val station = supports.single().stations[0]
        assertEquals("Alpha Mobile", station.exploitant.nom)
        // Antenna azimuts keep the order the server sends them in.
        assertEquals(listOf(0.0, 120.0), station.emetteurs[0].antennes.map { it.azimut })
        assertEquals(1559347200000L, station.dte_serv!!.time) // 2019-06-01 UTC
    }

    @Test
    fun configForAUserHasTheZonesOperatorsAndUserStatus() {
        val config = api.getServerInfos("uid-1").blockingGet()
        val zone = config.serverParams!!.zones[0]
        assertEquals(listOf(1L, 2L, 3L), zone.operators.map { it.id })
        assertEquals(0xE67E22, zone.operators[0].color)
        assertEquals(listOf("2G", "3G", "4G", "5G", "FH"), config.serverParams!!.supportsTechnos.map { it.type })
        assertTrue(config.userStatus != null)
        // A null user id still returns a config, only without a userStatus.
        assertNull(api.getServerInfos(null).blockingGet().userStatus)
    }
}
