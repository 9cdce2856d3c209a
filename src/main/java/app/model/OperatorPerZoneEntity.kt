/*
 * Holds one zone/operator/sim/network row as a plain value. equals, hashCode and toString all
 * cover the same five fields, so instances work as keys in hash sets and maps.
 */
package app.model

/**
 * One row of db_operator_per_zone: a network of one sim of an operator in a zone. Equality and
 * hashCode check all five fields.
 */
class OperatorPerZoneEntity(
    val zoneId: Int,
    val operatorId: Long,
    val simId: Long,
    val networkId: Long,
    val networkName: String
) {

    /**
     * Joins the fields with " - ", for example "2 - 5 - 1 - 3 - Name".
     */
    override fun toString(): String {
        return "$zoneId - $operatorId - $simId - $networkId - $networkName"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorPerZoneEntity) return false

        if (zoneId != other.zoneId) return false
        if (operatorId != other.operatorId) return false
        if (simId != other.simId) return false
        if (networkId != other.networkId) return false
        if (networkName != other.networkName) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the Int zoneId itself. For example, zone 2 with every id 0 and an
        // empty name gives 2 * 31^4 = 1847042.
        var result = zoneId
        result = 31 * result + operatorId.hashCode()
        result = 31 * result + simId.hashCode()
        result = 31 * result + networkId.hashCode()
        result = 31 * result + networkName.hashCode()
        return result
    }
}
