/*
 * Holds the user's map and filter choices as mutable fields, each starting from a companion
 * default, and turns them into two request filter objects. getFiltersData builds the
 * measurement-data filter and getFiltersSupports builds the support filter. Both read only the
 * operator entries of selectedZoneId, and only technology ids whose flag is true. Neither method
 * changes the settings, so they can be called in any order, each call returning a new object built
 * from the current field values.
 */
package tool.android.module.data.domain.model.settings.app

import user.ConfigRequest
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollected
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataOperator
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriod
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriodLast
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataTechno
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FiltersData
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChange
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChangePeriod
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportPeriod
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportState
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import java.util.Date

class AppSettings {
    companion object {
        const val PARAM_MODE_OFFLINE_DEFAULT: Boolean = false
        const val PARAM_ZONE_ID_DEFAULT: Int = 0
        const val PARAM_OPERATOR_DEFAULT: Boolean = true
        const val PARAM_OPERATOR_NETWORK_DEFAULT: Boolean = true
        const val PARAM_TECHNO_TYPE_DEFAULT: String = "ALL"
        const val PARAM_SHOW_SUPPORTS_DEFAULT: Boolean = true
        const val PARAM_SHOW_SUPPORTS_AZIMUTS_DEFAULT: Boolean = false
        const val PARAM_SUPPORT_TECHNO_DEFAULT: Boolean = true
        const val PARAM_SHOW_DATA_DEFAULT: Boolean = true
        const val PARAM_DATA_TECHNO_DEFAULT: Boolean = true
        const val PARAM_SHOW_LAST_SESSION_DATA_DEFAULT: Boolean = true
        const val PARAM_SHOW_LAST_SESSION_SIGNAL_DATA_DEFAULT: Boolean = true
        const val PARAM_SHOW_LAST_SESSION_CELL_DATA_DEFAULT: Boolean = true
    }

    var modeOffline: Boolean = PARAM_MODE_OFFLINE_DEFAULT
    var selectedZoneId: Int = PARAM_ZONE_ID_DEFAULT
    /**
     * Keyed by zone id, then by operator id. The Pair's Boolean marks the operator as checked, and
     * each Triple holds two Long ids and a checked flag. The builders read only the current zone's
     * entries.
     */
    var chkOperators: MutableMap<Int, MutableMap<Long, Pair<Boolean, MutableList<Triple<Long, Long, Boolean>>>>> = mutableMapOf()
    var selectedTechnoType: String = ""
    var showSupports: Boolean = PARAM_SHOW_SUPPORTS_DEFAULT
    var showSupportsAzimuts: Boolean = PARAM_SHOW_SUPPORTS_AZIMUTS_DEFAULT
    var chkSupportTechnos: MutableMap<Long, Boolean> = mutableMapOf()
    var selectedFilterSupportState: FilterSupportState = FilterSupportState.PARAM_FILTER_SUPPORT_STATE_DEFAULT
    var selectedFilterSupportChange: FilterSupportChange = FilterSupportChange.PARAM_FILTER_SUPPORT_CHANGE_DEFAULT
    /**
     * Start and end of the support change range as milliseconds since the epoch, passed to Date.
     * They are used only when selectedFilterSupportChange is not ALL.
     */
    var selectedFilterSupportChangeDateStart: Long = 0
    var selectedFilterSupportChangeDateEnd: Long = 0
    var showData: Boolean = PARAM_SHOW_DATA_DEFAULT
    var chkDataTechnos: MutableMap<Long, Boolean> = mutableMapOf()
    var selectedFilterDataType: FilterDataType = FilterDataType.PARAM_DATA_TYPE_DEFAULT
    var selectedFilterDataCollectedFrom: FilterDataCollectedFrom = FilterDataCollectedFrom.PARAM_DATA_COLLECTED_FROM_DEFAULT
    var selectedFilterDataCollected: FilterDataCollected = FilterDataCollected.PARAM_DATA_COLLECTED_DEFAULT
    var selectedFilterDataCollectedPeriodLast: FilterDataPeriodLast = FilterDataPeriodLast.PARAM_DATA_PERIOD_LAST_DEFAULT
    /**
     * Millisecond bounds for the collected-data range. They are read only when the source is ME
     * and the collected choice is BETWEEN_DATES.
     */
    var selectedFilterDataCollectedDateStart: Long = 0
    var selectedFilterDataCollectedDateEnd: Long = 0
    var showLastSessionData: Boolean = PARAM_SHOW_LAST_SESSION_DATA_DEFAULT
    var showLastSessionSignalData: Boolean = PARAM_SHOW_LAST_SESSION_SIGNAL_DATA_DEFAULT
    var showLastSessionCellData: Boolean = PARAM_SHOW_LAST_SESSION_CELL_DATA_DEFAULT
    var selectedMapStyle: MapStyle = MapStyle.PARAM_MAP_STYLE_DEFAULT
    var selectedThemeStyle: ThemeStyle = ThemeStyle.PARAM_THEME_STYLE_DEFAULT

    /**
     * A null userStatus leaves the id null, and a zone missing from chkOperators yields no
     * operators.
     */
    fun getFiltersData(userStatus: ConfigRequest?): FiltersData {
        val ret = FiltersData()
        chkOperators[selectedZoneId]?.forEach { (_, pair) ->
            if (pair.first) {
                // Created with -1, then s is overwritten by each Triple's first value, so it ends
                // with the last Triple's first value. The second value is added to n only for
                // checked Triples. Operators whose pair.first is false are skipped, and the
                // operator map key is not used here.
                val filterDataOperator = FilterDataOperator(-1)
                pair.second.forEach {
                    filterDataOperator.s = it.first
                    if (it.third) {
                        filterDataOperator.n.add(it.second)
                    }
                }
                ret.op.add(filterDataOperator)
            }
        }
        ret.id = userStatus?.id
        // se is always a fresh empty list, and gr and zt are always cleared.
        ret.se = ArrayList()
        // Only ids flagged true become entries; for example, {4: true, 5: false} adds just 4.
        chkDataTechnos.forEach {
            if (it.value) {
                ret.te.add(FilterDataTechno(it.key))
            }
        }
        ret.gr = null
        ret.zt = null
        ret.me = selectedFilterDataType

        ret.fr = selectedFilterDataCollectedFrom
        // EVERYONE always gets the last-three-months period whatever the collected choice is; only
        // ME reads that choice. Because this when is an expression, a new enum value needs its own
        // branch here.
        ret.pe = when (selectedFilterDataCollectedFrom) {
            FilterDataCollectedFrom.EVERYONE -> FilterDataPeriodLast.LAST_3_MONTHS.filterDataPeriod
            FilterDataCollectedFrom.ME -> {
                when (selectedFilterDataCollected) {
                    FilterDataCollected.PERIOD_LAST -> selectedFilterDataCollectedPeriodLast.filterDataPeriod
                    FilterDataCollected.BETWEEN_DATES -> FilterDataPeriod(
                        Date(selectedFilterDataCollectedDateStart),
                        Date(selectedFilterDataCollectedDateEnd)
                    )

                    // ALL sends both bounds as Date(0), the epoch.
                    FilterDataCollected.ALL -> FilterDataPeriod(
                        Date(0),
                        Date(0)
                    )
                }
            }
        }

        return ret
    }

    /**
     * Each checked operator's map key becomes its id, and the second value of each checked Triple
     * goes into n.
     */
    fun getFiltersSupports(): FiltersSupports {
        val ret = FiltersSupports()
        chkOperators[selectedZoneId]?.forEach { (operatorId, pair) ->
            if (pair.first) {
                val filterSupportOperator = FilterSupportOperator(operatorId)
                pair.second.forEach {
                    if (it.third) {
                        filterSupportOperator.n.add(it.second)
                    }
                }
                ret.op.add(filterSupportOperator)
            }
        }
        chkSupportTechnos.forEach {
            if (it.value) {
                ret.te.add(FilterSupportTechno(it.key))
            }
        }
        ret.ac = selectedFilterSupportState
        // ALL gets Date(0) for both bounds. Any other choice uses the stored start and end
        // milliseconds, even if they are still 0.
        ret.ch = FilterSupportChangePeriod(
            selectedFilterSupportChange,
            when (selectedFilterSupportChange) {
                FilterSupportChange.ALL -> FilterSupportPeriod(
                    Date(0),
                    Date(0)
                )

                else -> FilterSupportPeriod(
                    Date(selectedFilterSupportChangeDateStart),
                    Date(selectedFilterSupportChangeDateEnd))
            }
        )
        // Azimuth display and the selected zone are sent as az and zo.
        ret.az = showSupportsAzimuts
        ret.zo = selectedZoneId
        return ret
    }
}
