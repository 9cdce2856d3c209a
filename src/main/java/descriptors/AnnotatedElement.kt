/*
 * Extends JavaElement with annotation lookup by FqName and a full listing, both typed as
 * ClassMember, plus a complete hook.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.name.FqName

interface AnnotatedElement : JavaElement {
    fun findAnnotation(fqName: FqName): ClassMember?

    fun getAnnotations(): Collection<ClassMember>

    fun complete()
}
