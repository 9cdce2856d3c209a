/*
 * Operator record with id, description, color, logo bytes and an initially empty Sim list.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

data class Operator(val id: Long, val desc: String, val color: Int, val logo: ByteArray, val sims: MutableList<Sim> = mutableListOf()
)
