/*
 * Builds AppSettings with zone 1 selected and operator choices for zones 1 and 2, then checks what
 * getFiltersData and getFiltersSupports send. Only the checked operators of the selected zone and
 * only the checked technos go out, along with the user id from the ConfigRequest.
 */
package tool.android.module.data.domain.model.settings.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataOperator
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriodLast
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataTechno
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno
import user.ConfigRequest

class AppSettingsTest {

    private fun settings() = AppSettings().apply {
        selectedZoneId = 1
        // The map is keyed by zone, then by operator id, and holds a checked flag plus triples. A
        // triple's first value becomes the data operator id and its second a techno, kept only
        // when the third is true. So 20801 gives operator 7 with techno 4, while the unchecked
        // 20810 and all of zone 2 give nothing.
        chkOperators = mutableMapOf(
            1 to mutableMapOf(
                20801L to Pair(true, mutableListOf(Triple(7L, 4L, true), Triple(7L, 5L, false))),
                20810L to Pair(false, mutableListOf(Triple(8L, 4L, true)))
            ),
            2 to mutableMapOf(20815L to Pair(true, mutableListOf(Triple(9L, 4L, true))))
        )
        chkDataTechnos = mutableMapOf(4L to true, 5L to false)
        chkSupportTechnos = mutableMapOf(1L to false, 2L to true)
    }

    @Test
    fun dataFiltersSendTheCheckedOperatorsOfTheZoneTheUserAndTheCheckedTechnos() {
        val filters = settings().apply {
            selectedFilterDataCollectedFrom = FilterDataCollectedFrom.EVERYONE
        }.getFiltersData(ConfigRequest("uid-1", "Name", null, null, null))
        assertEquals(listOf(FilterDataOperator(7L, mutableListOf(4L))), filters.op)
        assertEquals("uid-1", filters.id)
        assertEquals(listOf(FilterDataTechno(4L)), filters.te)
        // The default period is the last three months; both ends are computed at slightly
        // different moments, so the start times may differ by up to a minute.
        assertEquals(FilterDataPeriodLast.LAST_3_MONTHS.filterDataPeriod.t0.time.toDouble(),
            filters.pe.t0.time.toDouble(), 60_000.0)
        // Without a ConfigRequest, no user id is sent.
        assertNull(settings().getFiltersData(null).id)
    }

    @Test
    fun supportFiltersKeyEachCheckedOperatorByItsId() {
        val filters = settings().getFiltersSupports()
        // Support filters are keyed by the map's operator id, 20801, not by the triple's first
        // value, and keep that operator's checked techno 4.
        assertEquals(listOf(FilterSupportOperator(20801L, mutableListOf(4L))), filters.op)
        assertEquals(listOf(FilterSupportTechno(2L)), filters.te)
    }
}
