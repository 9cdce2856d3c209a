/*
 * A JavaType with a const flag, nullable raw and plain names, a star-projected annotation list and
 * its JavaClassifier container.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface ValueHolder : JavaType {
    fun isConst(): Boolean

    fun getRawName(): String?

    fun getAnnotationList(): ArrayList<*>

    fun getContainer(): JavaClassifier

    fun getName(): String?
}
