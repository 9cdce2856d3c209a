package descriptors

import descriptors.w_2

interface NullableOwner : DeclarationContainer {
    fun isNullable(): Boolean

    fun markNullable()

    /**
     * Unlike TypeOwner.getType, this returns w_2 rather than k_2.
     */
    fun getType(): w_2
}
