package descriptors

import ie.b_2
import qd.s_2
import descriptors.l_2

interface ClassMember : l_2 {
    fun clearCaches()

    fun getSource(): s_2

    fun getValueParameters(): ArrayList<*>

    /**
     * Only the class id is nullable; the source and parameters are declared non-null.
     */
    fun getClassId(): b_2?

    fun resetState()
}
