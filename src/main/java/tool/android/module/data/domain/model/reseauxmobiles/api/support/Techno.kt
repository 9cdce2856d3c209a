package tool.android.module.data.domain.model.reseauxmobiles.api.support

/**
 * An emitter's technology; type groups technos ("FH" for radio links), nom is shown.
 */
data class Techno(
    var techno_id: Long,
    var type: String,
    var nom: String
)
