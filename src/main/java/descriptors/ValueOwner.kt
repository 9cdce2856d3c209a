package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface ValueOwner : DeclarationContainer {
    fun isOptional(): Boolean

    /**
     * Returns JavaType, the same type as NamedTypeOwner.getType.
     */
    fun getType(): JavaType
}
