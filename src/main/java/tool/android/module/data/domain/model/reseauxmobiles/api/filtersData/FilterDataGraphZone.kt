/*
 * Lists the zone kinds used when drawing zones, coded 0 to 3 in declaration order, and names
 * CITIES as the default.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

enum class FilterDataGraphZone(val value : Int) {
    HEXAGONS(0),
    CITIES(1),
    DEPARTMENTS(2),
    REGIONS(3);

    companion object{
        val PARAM_DATA_GRAPH_ZONES_DEFAULT = FilterDataGraphZone.CITIES
    }

}
