package descriptors

import qd.e_2
import descriptors.b_2

interface ClassDescriptorHolder : b_2 {
    /**
     * The descriptor may be null, so check it before use.
     */
    fun getClassDescriptor(): e_2?
}
