/*
 * A declaration container with type parameters, whose parameters are NamedTypeOwner items.
 */
package descriptors

interface ParameterHolder : DeclarationContainer, TypeParameterOwner {
    fun getParameters(): List<NamedTypeOwner>
}
