package descriptors

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface TypeOwner : JavaType {
    /**
     * This returns PrimitiveType, unlike the JavaType from ValueOwner and NullableOwner.
     */
    fun getType(): PrimitiveType
}
