/*
 * Extends JavaElement with three Boolean flag queries plus getSourceElement, whose declared result
 * is a Visibility.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

interface Annotated : JavaElement {
    fun isSuspendable(): Boolean

    fun isHidden(): Boolean

    fun getSourceElement(): Visibility

    fun isPublic(): Boolean
}
