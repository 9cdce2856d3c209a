/*
 * Lists whose collected data is included, each with an integer code, and names EVERYONE as the
 * default.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

enum class FilterDataCollectedFrom(val value : Int) {
    ME( 0),
    EVERYONE(1);

    companion object{
        val PARAM_DATA_COLLECTED_FROM_DEFAULT = FilterDataCollectedFrom.EVERYONE
    }

}
