package tool.android.module.data.domain.model.reseauxmobiles.api.support

/**
 * Represents a single row in the antenna display.
 */
data class AntenneDisplayRow(
    val id: Long,
    val azimut: Double,
    val hauteur: Double,
    val techno: Techno?,
    val bande: Bande
)
