/*
 * Pairs two mutable dates; FilterDataPeriodLast puts the earlier instant in t0 and the later one
 * in t1.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

import java.util.Date

data class FilterDataPeriod(
        var t0 : Date,
        var t1 : Date
) {
    override fun toString(): String {
        return "FilterDataPeriod(t0=$t0, t1=$t1)"
    }
}
