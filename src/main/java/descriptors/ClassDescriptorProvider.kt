package descriptors

import qd.g0_2
import descriptors.b_2

interface ClassDescriptorProvider : b_2 {
    /**
     * Declared non-null, so every implementation must supply a default type.
     */
    fun getDefaultType(): g0_2
}
