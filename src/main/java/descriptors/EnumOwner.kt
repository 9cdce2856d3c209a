package descriptors

import descriptors.b_2

interface EnumOwner : b_2 {
    /**
     * The list has an unchecked element type, so callers must cast each element.
     */
    fun getElements(): ArrayList<*>
}
