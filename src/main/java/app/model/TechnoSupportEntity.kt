/*
 * Holds one supported technology as a value identified by technoId, with a name and a type.
 * equals, hashCode and toString all use these three fields.
 */
package app.model

/**
 * Same fields and hashing as TechnoDataEntity without value. Records that differ only in technoId are
 * distinct.
 */
class TechnoSupportEntity(val technoId: Long, val name: String, val type: String) {

    override fun hashCode(): Int {
        // For example, technoId 4 with an empty name and type gives (4 * 31 + 0) * 31 + 0 = 3844.
        var result = technoId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "$technoId - $name - $type"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechnoSupportEntity) return false

        if (technoId != other.technoId) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }
}
