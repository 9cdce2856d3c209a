/*
 * Groups Param entries under a type string, with a mutable list that starts empty.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

import java.util.ArrayList

data class TechnosParamsByType (
    val type: String,
    val technos: MutableList<Param> = ArrayList()
)
