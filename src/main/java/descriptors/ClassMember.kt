/*
 * A JavaElement contract with cache-clearing and state-reset hooks, a JavaClass source, a
 * star-projected ArrayList of value parameters and a nullable ClassId.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.name.ClassId

interface ClassMember : JavaElement {
    fun clearCaches()

    fun getSource(): JavaClass

    fun getValueParameters(): ArrayList<*>

    fun getClassId(): ClassId?

    fun resetState()
}
