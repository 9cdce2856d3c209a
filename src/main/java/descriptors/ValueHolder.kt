package descriptors

import descriptors.i_2
import descriptors.w_2

interface ValueHolder : w_2 {
    fun isConst(): Boolean

    /**
     * Both names are nullable, but getContainer is not.
     */
    fun getRawName(): String?

    fun getAnnotationList(): ArrayList<*>

    fun getContainer(): i_2

    fun getName(): String?
}
