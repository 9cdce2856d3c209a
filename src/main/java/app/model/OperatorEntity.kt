/*
 * Holds one operator record with value semantics. hashCode and equals walk id, desc, color and
 * logo in the same order, and handle the byte array by content through Arrays.hashCode and
 * contentEquals.
 */
package app.model

import java.util.Arrays

/**
 * Equality covers all four fields, but toString leaves out the logo bytes, so two logged instances
 * can print alike yet be unequal.
 */
class OperatorEntity(val id: Long, val desc: String, val color: String, val logo: ByteArray) {

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each step multiplies by 31 and adds the next field's hash. For example, id 1 with an
        // empty desc gives 31 * 1 + 0 = 31.
        result = 31 * result + desc.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + Arrays.hashCode(logo)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorEntity) return false

        if (id != other.id) return false
        if (desc != other.desc) return false
        if (color != other.color) return false
        // logo is compared by content, as hashCode hashes it
        if (!logo.contentEquals(other.logo)) return false

        return true
    }

    override fun toString(): String {
        return "$id - $desc - $color"
    }
}
