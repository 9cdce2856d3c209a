/*
 * Combines JavaClassifier, Annotated and TypeParameterOwner into one classifier contract with
 * modifier flags, an FqName, member and nested-class listings, and the lifecycle hooks
 * markAsResolved and initialize. Members and nested classes come back as ValueHolder collections.
 * Constructors, properties, functions, components and type parameters use star-projected lists, so
 * callers must cast their elements.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier
import kotlin.reflect.jvm.internal.impl.name.FqName

interface ClassifierOwner : JavaClassifier, Annotated, TypeParameterOwner {
    fun isInline(): Boolean

    fun isExternal(): Boolean

    fun markAsResolved()

    fun getNestedClasses(): Collection<ValueHolder>

    fun getComponents(): List<*>

    fun getMembers(): Collection<ValueHolder>

    fun getFqName(): FqName

    fun getConstructors(): List<*>

    fun getProperties(): ArrayList<*>

    fun isData(): Boolean

    fun isSealed(): Boolean

    fun getVisibility(): JavaClass

    fun getTypeParameterList(): List<*>

    fun isAbstract(): Boolean

    fun initialize()

    fun getFunctions(): List<*>
}
