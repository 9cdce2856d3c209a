/*
 * Checks the preset periods of FilterDataPeriodLast by their length and by how close their end
 * lies to the current time, with margins where calendar days vary.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FilterDataPeriodLastTest {

    /**
     * One hour in milliseconds, the unit of Date.time.
     */
    private val hour = 3_600_000L

    private fun span(period: FilterDataPeriod) = period.t1.time - period.t0.time

    @Test
    fun eachPeriodEndsNowOrTodayAndSpansItsLength() {
        val now = System.currentTimeMillis()
        assertEquals(12 * hour, span(FilterDataPeriodLast.LAST_12_HOURS.filterDataPeriod))
        // a day is 23 to 25 hours across a daylight-saving change
        assertTrue(span(FilterDataPeriodLast.LAST_DAY.filterDataPeriod) in 23 * hour..25 * hour)
        // A week is 168 hours, with one hour either way for a daylight-saving change.
        assertTrue(span(FilterDataPeriodLast.LAST_WEEK.filterDataPeriod) in 167 * hour..169 * hour)
        val lastHours = FilterDataPeriodLast.LAST_12_HOURS.filterDataPeriod
        // The period's end may fall up to an hour before now, but never after it.
        assertTrue(lastHours.t1.time <= now && now - lastHours.t1.time < hour)
        val lastMonth = FilterDataPeriodLast.LAST_MONTH.filterDataPeriod
        // The month may end up to 25 hours back, and it spans 28 to 32 days.
        assertTrue(lastMonth.t1.time <= now && now - lastMonth.t1.time < 25 * hour)
        assertTrue(span(lastMonth) in 28 * 24 * hour..32 * 24 * hour)
    }

    @Test
    fun noLimitIsTheEpochOnBothEnds() {
        assertEquals(FilterDataPeriod(java.util.Date(0), java.util.Date(0)),
            FilterDataPeriodLast.NO_LIMIT.filterDataPeriod)
    }
}
