/*
 * Holds one technology measurement: an id, a name, a type and an optional Float value. Equality,
 * hashing and the printed form all span these four fields.
 */
package app.model

class TechnoDataEntity(val technoId: Long, val name: String, val type: String, val value: Float?) {

    override fun hashCode(): Int {
        var result = technoId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        // A null value hashes as 0. equals compares the boxed Float, so two NaN values count as
        // equal, matching their equal hashes.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // No space follows the last dash, so a value of 1.5 prints as "... - type -1.5" and a null
        // as "... -null".
        return "$technoId - $name - $type -$value"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechnoDataEntity) return false

        if (technoId != other.technoId) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (value as Any? != other.value) return false

        return true
    }
}
