package descriptors

import descriptors.l_2

interface TypeParameterOwner : l_2 {
    /**
     * Returns a mutable ArrayList with an unchecked element type.
     */
    fun getTypeParameters(): ArrayList<*>
}
