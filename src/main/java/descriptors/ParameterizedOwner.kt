package descriptors

import qd.g0_2

interface ParameterizedOwner : DeclarationContainer, TypeParameterOwner {
    fun isVararg(): Boolean

    fun getValueParameters(): List<NamedTypeOwner>

    /**
     * The return type is nullable, while the value-parameter list is not.
     */
    fun getReturnType(): g0_2?
}
