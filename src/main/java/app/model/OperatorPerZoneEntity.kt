package app.model

/**
 * elapsed is stored as given, not computed from startTime and endTime. Equality and hashCode check
 * it separately from both.
 */
class OperatorPerZoneEntity(
    val cellId: Int,
    val startTime: Long,
    val endTime: Long,
    val elapsed: Long,
    val networkName: String
) {

    override fun toString(): String {
        return "$cellId - $startTime - $endTime - $elapsed - $networkName"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorPerZoneEntity) return false

        if (cellId != other.cellId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (elapsed != other.elapsed) return false
        if (networkName != other.networkName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cellId
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + elapsed.hashCode()
        result = 31 * result + networkName.hashCode()
        return result
    }
}
