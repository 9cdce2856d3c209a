package app.model

class TechnoDataEntity(val timestamp: Long, val name: String, val type: String, val value: Float?) {

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        // A null value hashes as 0. equals compares the boxed Float, so two NaN values count as
        // equal, matching their equal hashes.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "$timestamp - $name - $type -$value"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechnoDataEntity) return false

        if (timestamp != other.timestamp) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (value as Any? != other.value) return false

        return true
    }
}
