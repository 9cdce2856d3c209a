/*
 * Holds a single longitude/latitude point; both fields are mutable.
 */
package tool.android.module.data.domain.model.markers

data class PathMarker(
    var lon: Double,
    var lat: Double
)
