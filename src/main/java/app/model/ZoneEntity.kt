/*
 * Holds one map zone as a value: id, description, centre longitude and latitude as Floats, and a
 * default zoom. Equality, hashing and printing cover all five fields.
 */
package app.model

class ZoneEntity(val id: Int, val desc: String, val centerLon: Float, val centerLat: Float, val defaultZoom: Int) {

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + desc.hashCode()
        // Float.hashCode works from the float's bit pattern, so 0.0f and -0.0f hash differently
        // while every NaN hashes alike.
        result = 31 * result + centerLon.hashCode()
        result = 31 * result + centerLat.hashCode()
        result = 31 * result + defaultZoom
        return result
    }

    override fun toString(): String {
        return "$id - $desc - $centerLon - $centerLat - $defaultZoom"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoneEntity) return false

        if (id != other.id) return false
        if (desc != other.desc) return false
        // compareTo instead of == makes NaN equal NaN and 0.0f differ from -0.0f. This matches
        // Float.hashCode used above.
        if (centerLon.compareTo(other.centerLon) != 0) return false
        if (centerLat.compareTo(other.centerLat) != 0) return false
        if (defaultZoom != other.defaultZoom) return false

        return true
    }
}
