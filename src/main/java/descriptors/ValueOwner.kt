package descriptors

import descriptors.w_2

interface ValueOwner : DeclarationContainer {
    fun isOptional(): Boolean

    /**
     * Returns w_2, the same type as NamedTypeOwner.getType.
     */
    fun getType(): w_2
}
