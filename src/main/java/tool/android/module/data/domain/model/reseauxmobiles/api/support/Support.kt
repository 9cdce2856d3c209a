package tool.android.module.data.domain.model.reseauxmobiles.api.support

/**
 * A site (support) with its address and the stations of each operator on it.
 */
data class Support(
    var sup_id: Long,
    var adresse: Adresse,
    val stations: List<Station> = arrayListOf()
)
