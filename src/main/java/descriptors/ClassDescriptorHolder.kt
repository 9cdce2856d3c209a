/*
 * A JavaAnnotationArgument that may expose a JavaAnnotation through getClassDescriptor, and may
 * return null.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument

interface ClassDescriptorHolder : JavaAnnotationArgument {
    fun getClassDescriptor(): JavaAnnotation?
}
