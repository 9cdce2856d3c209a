/*
 * Joins AnnotatedElement, Annotated and JavaNamedElement, and adds getPackageFragment, which is
 * declared to return a JavaClass.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaNamedElement

interface DeclarationContainer : AnnotatedElement, Annotated, JavaNamedElement {
    fun getPackageFragment(): JavaClass
}
