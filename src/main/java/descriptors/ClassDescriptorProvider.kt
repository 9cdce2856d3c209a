/*
 * A JavaAnnotationArgument whose getDefaultType always yields a non-null JavaType.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface ClassDescriptorProvider : JavaAnnotationArgument {
    fun getDefaultType(): JavaType
}
