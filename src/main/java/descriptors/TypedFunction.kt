package descriptors

import qd.g0_2
import descriptors.w_2

interface TypedFunction : w_2 {
    fun isSuspend(): Boolean

    /**
     * The expanded type may be null, and callers must handle that.
     */
    fun getExpandedType(): g0_2?
}
