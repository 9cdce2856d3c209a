/*
 * Lists the ways the data can be drawn on the map, each with an integer code, and names HEATMAP as
 * the default.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

enum class FilterDataGraph(val value : Int) {
    POINTS( 0),
    HEATMAP(1),
    ZONES(2);

    companion object{
        val PARAM_DATA_GRAPH_DEFAULT = FilterDataGraph.HEATMAP
    }

}
