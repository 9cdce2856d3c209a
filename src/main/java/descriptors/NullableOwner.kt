package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface NullableOwner : DeclarationContainer {
    fun isNullable(): Boolean

    fun markNullable()

    /**
     * Unlike TypeOwner.getType, this returns JavaType rather than PrimitiveType.
     */
    fun getType(): JavaType
}
