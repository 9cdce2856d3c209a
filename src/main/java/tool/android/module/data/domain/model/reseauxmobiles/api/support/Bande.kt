/*
 * Holds one band as a start and end value sharing one unit.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.support

data class Bande(
    var ban_id: Long,
    var deb: Double,
    var fin: Double,
    var unite: String
)
