/*
 * Holds one search hit: its kind, display label, and the map position and zoom to show it.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.search

data class SearchResult(
    val type: SearchResultType,
    /** Intitulé affiché. */
    val description: String,
    val latitude: Double,
    val longitude: Double,
    val zoom: Float
) {
    /**
     * Prints just the label, leaving out the type and coordinates.
     */
    override fun toString(): String = description
}
