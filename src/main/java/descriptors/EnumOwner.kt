/*
 * A JavaAnnotationArgument that exposes its elements as a star-projected ArrayList.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument

interface EnumOwner : JavaAnnotationArgument {
    fun getElements(): ArrayList<*>
}
