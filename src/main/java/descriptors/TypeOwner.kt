package descriptors

import hd.k_2
import descriptors.w_2

interface TypeOwner : w_2 {
    /**
     * This returns k_2, unlike the w_2 from ValueOwner and NullableOwner.
     */
    fun getType(): k_2
}
