/*
 * Holds a mutable id and description pair.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

data class Param(
    var id: Long,
    var desc: String
)
