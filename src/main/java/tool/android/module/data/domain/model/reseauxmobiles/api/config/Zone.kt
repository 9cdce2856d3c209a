/*
 * Describes a map zone by id, description, coordinates, zoom level and a mutable operator list.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

import java.util.ArrayList

data class Zone(
    val id: Int,
    val desc: String,
    val longitude: Double,
    val latitude: Double,
    val zoom: Int,
    val operators: MutableList<Operator> = ArrayList()
){
    /**
     * Returns desc alone, so any string use of a Zone shows only its description.
     */
    override fun toString(): String {
        return desc;
    }
}
