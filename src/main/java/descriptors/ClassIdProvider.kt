package descriptors

import ie.b_2
import ie.e_2

/**
 * The class id may be null, but getSimpleName always returns a value.
 */
interface ClassIdProvider : zd.b_2 {
    fun getClassId(): b_2?

    fun getSimpleName(): e_2
}
