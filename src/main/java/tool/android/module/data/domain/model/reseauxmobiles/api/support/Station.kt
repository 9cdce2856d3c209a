package tool.android.module.data.domain.model.reseauxmobiles.api.support

import java.util.Date

/**
 * One operator's station on a support, with its emitters and dates.
 */
data class Station(
    var exploitant: Exploitant,
    val emetteurs: List<Emetteur> = arrayListOf(),
    var autorisation: String?,
    var dte_impl: Date?,
    var dte_modi: Date?,
    var dte_serv: Date?
)
