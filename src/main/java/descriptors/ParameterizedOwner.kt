/*
 * A declaration container with type parameters, NamedTypeOwner value parameters, a vararg flag and
 * a nullable return type.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface ParameterizedOwner : DeclarationContainer, TypeParameterOwner {
    fun isVararg(): Boolean

    fun getValueParameters(): List<NamedTypeOwner>

    fun getReturnType(): JavaType?
}
