/*
 * Pairs a numeric id with a mutable list of Param entries, empty by default.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

import java.util.ArrayList

data class Sim (
    val id: Long,
    val networks: MutableList<Param> = ArrayList()
)
