package descriptors

import ie.e_2
import descriptors.w_2

interface NamedTypeOwner : AnnotatedElement {
    fun isReified(): Boolean

    /**
     * The name is nullable, but getType is declared non-null.
     */
    fun getName(): e_2?

    fun getType(): w_2
}
