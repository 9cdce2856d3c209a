package descriptors

import qd.g0_2
import descriptors.w_2

interface ReturnTypeOwner : w_2 {
    /**
     * The return type reference is non-null here, unlike ParameterizedOwner.getReturnType.
     */
    fun getReturnTypeRef(): g0_2
}
