/*
 * Holds a Long s and a mutable list n of Longs that starts empty; both can be reassigned.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

data class FilterDataOperator(
        var s : Long,
        var n : MutableList<Long> = mutableListOf()
) {
    override fun toString(): String {
        return "FilterDataOperator(s=$s, n=$n)"
    }
}
