package app.model

/**
 * Same fields and hashing as TechnoDataEntity without value. Records that differ only in timestamp are
 * distinct.
 */
class TechnoSupportEntity(val timestamp: Long, val name: String, val type: String) {

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "$timestamp - $name - $type"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechnoSupportEntity) return false

        if (timestamp != other.timestamp) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }
}
