/*
 * Describes one antenna by id, type, dimension, azimuth, radius and height, with a list of bands
 * that is empty by default.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.support

data class Antenne(
    var aer_id: Long,
    var type: String,
    var dim: Double,
    var azimut: Double,
    var rayon: String,
    var hauteur: Double,
    val bandes: List<Bande> = arrayListOf()
)
