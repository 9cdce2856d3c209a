/*
 * A JavaType that also exposes a separate, non-null return type reference.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface ReturnTypeOwner : JavaType {
    fun getReturnTypeRef(): JavaType
}
