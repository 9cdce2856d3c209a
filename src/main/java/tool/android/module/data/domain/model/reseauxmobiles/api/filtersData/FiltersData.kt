/*
 * Gathers every filter setting into one mutable object, and every field has a default. gr and zt
 * start as null, and pe starts as two epoch dates, the same value that
 * FilterDataPeriodLast.NO_LIMIT produces.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Moshi's code generator builds this class's JSON adapter and uses the property names as the keys.
 */
@JsonClass(generateAdapter = true)
data class FiltersData(
        var op: MutableList<FilterDataOperator> = mutableListOf(),
        var id : String? = null,
        var se: MutableList<String> = mutableListOf(),
        var te: MutableList<FilterDataTechno> = mutableListOf(),
        var gr: FilterDataGraph? = null,
        var zt : FilterDataGraphZone? = null,
        var me : FilterDataType = FilterDataType.PARAM_DATA_TYPE_DEFAULT,
        var fr : FilterDataCollectedFrom = FilterDataCollectedFrom.EVERYONE,
        var pe: FilterDataPeriod = FilterDataPeriod(Date(0), Date(0))
) {
    override fun toString(): String {
        return "FiltersData(op=$op, id=$id, se=$se, te=$te, gr=$gr, zt=$zt, me=$me, fr=$fr, pe=$pe)"
    }
}
