/*
 * An AnnotatedElement with an FqName, a module initialization hook and a settable single-argument
 * visitor function.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

interface ModuleOwner : AnnotatedElement, JavaElement {
    fun initializeModule()

    fun setVisitor(visitor: Function1<*, *>)

    fun getFqName(): FqName
}
