package app.model

class ZoneEntity(val level: Int, val desc: String, val width: Float, val height: Float, val count: Int) {

    override fun hashCode(): Int {
        var result = level
        result = 31 * result + desc.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "$level - $desc - $width - $height - $count"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoneEntity) return false

        if (level != other.level) return false
        if (desc != other.desc) return false
        // compareTo instead of == makes NaN equal NaN and 0.0f differ from -0.0f. This matches
        // Float.hashCode used above.
        if (width.compareTo(other.width) != 0) return false
        if (height.compareTo(other.height) != 0) return false
        if (count != other.count) return false

        return true
    }
}
