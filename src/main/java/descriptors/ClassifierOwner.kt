package descriptors

import ie.c_2
import qd.s_2
import descriptors.i_2

/**
 * Nested classes and members are typed as ValueHolder, while the other lists are star-typed and
 * need casts.
 */
interface ClassifierOwner : i_2, Annotated, TypeParameterOwner {
    fun isInline(): Boolean

    fun isExternal(): Boolean

    fun markAsResolved()

    fun getNestedClasses(): Collection<ValueHolder>

    fun getComponents(): List<*>

    fun getMembers(): Collection<ValueHolder>

    fun getFqName(): c_2

    fun getConstructors(): List<*>

    fun getProperties(): ArrayList<*>

    fun isData(): Boolean

    fun isSealed(): Boolean

    fun getVisibility(): s_2

    fun getTypeParameterList(): List<*>

    fun isAbstract(): Boolean

    fun initialize()

    fun getFunctions(): List<*>
}
