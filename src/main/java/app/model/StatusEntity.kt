/*
 * Holds one server status record: two version integers, three update strings and an updatedAt time
 * as a Long. It carries no logic beyond equality, hashing and a printable form.
 */
package app.model

/**
 * Two updates are equal only when both version numbers, all three update strings and updatedAt
 * match. hashCode mixes the same six fields, so the two stay consistent.
 */
class StatusEntity(
    val major: Int,
    val minClientVersion: Int,
    val anfrUpdate: String,
    val lfiUpdate: String,
    val obsUpdate: String,
    val updatedAt: Long
) {

    override fun hashCode(): Int {
        // Int fields enter the hash as themselves. For example, major 1 and minClientVersion 2
        // give 1 * 31 + 2 = 33 before the strings are mixed in.
        var result = major
        result = 31 * result + minClientVersion
        result = 31 * result + anfrUpdate.hashCode()
        result = 31 * result + lfiUpdate.hashCode()
        result = 31 * result + obsUpdate.hashCode()
        // Long.hashCode XORs the high and low 32 bits, so distinct updatedAt values can still
        // collide.
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        // Fields are joined with " - ", so a string containing that separator makes the printed
        // form ambiguous.
        return "$major - $minClientVersion - $anfrUpdate - $lfiUpdate - $obsUpdate - $updatedAt"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusEntity) return false

        if (major != other.major) return false
        if (minClientVersion != other.minClientVersion) return false
        if (anfrUpdate != other.anfrUpdate) return false
        if (lfiUpdate != other.lfiUpdate) return false
        if (obsUpdate != other.obsUpdate) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }
}
