package descriptors

import kd.f1_2
import descriptors.l_2

/**
 * All members are argument-free queries returning values declared non-null.
 */
interface Annotated : l_2 {
    fun isSuspendable(): Boolean

    fun isHidden(): Boolean

    fun getSourceElement(): f1_2

    fun isPublic(): Boolean
}
