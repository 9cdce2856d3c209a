package tool.android.module.data.domain.model.reseauxmobiles.api.support

import java.util.Date

/**
 * One emitter of a station, with its antennas. A missing techno is null.
 */
data class Emetteur(
    var techno: Techno?,
    val antennes: List<Antenne> = arrayListOf(),
    var emr_dt_service: Date?,
    var emr_en_service: String?
)
