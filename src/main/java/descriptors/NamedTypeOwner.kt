/*
 * An AnnotatedElement with a possibly null Name, a non-null JavaType and a reified flag.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType
import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedTypeOwner : AnnotatedElement {
    fun isReified(): Boolean

    fun getName(): Name?

    fun getType(): JavaType
}
