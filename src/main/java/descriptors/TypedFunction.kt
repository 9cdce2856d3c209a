/*
 * A JavaType carrying a suspend flag and an optional expanded JavaType.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface TypedFunction : JavaType {
    fun isSuspend(): Boolean

    fun getExpandedType(): JavaType?
}
