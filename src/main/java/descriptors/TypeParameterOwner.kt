/*
 * A JavaElement that exposes its type parameters as a star-projected ArrayList.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

interface TypeParameterOwner : JavaElement {
    fun getTypeParameters(): ArrayList<*>
}
