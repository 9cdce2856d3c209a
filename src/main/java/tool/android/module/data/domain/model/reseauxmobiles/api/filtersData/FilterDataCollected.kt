/*
 * Lists the choices for which stretch of time the collected data covers, each with an integer
 * code, and names ALL as the default.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

enum class FilterDataCollected(val value : Int) {
    PERIOD_LAST( 0),
    BETWEEN_DATES(1),
    ALL(2);

    companion object{
        val PARAM_DATA_COLLECTED_DEFAULT = FilterDataCollected.ALL
    }

}
