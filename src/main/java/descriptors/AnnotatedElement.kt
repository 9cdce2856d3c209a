package descriptors

import ie.c_2
import descriptors.l_2

interface AnnotatedElement : l_2 {
    /**
     * The annotation lookup is nullable, while getAnnotations always returns a collection.
     */
    fun findAnnotation(fqName: c_2): ClassMember?

    fun getAnnotations(): Collection<ClassMember>

    fun complete()
}
