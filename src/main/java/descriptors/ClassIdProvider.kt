/*
 * A JavaAnnotationArgument with a nullable ClassId and a non-null simple Name, so callers must
 * handle a missing ClassId.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument

interface ClassIdProvider : JavaAnnotationArgument {
    fun getClassId(): ClassId?

    fun getSimpleName(): Name
}
