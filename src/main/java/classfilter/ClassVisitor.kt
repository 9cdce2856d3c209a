/*
 * Annotation visitor that records in a shared boolean holder whether a class carries JvmAbi's
 * repeatable-annotation container meta-annotation; the caller creates the holder, passes it in and
 * reads it after the visit.
 */
package classfilter

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

import kotlin.reflect.jvm.internal.impl.name.ClassId

import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.jvm.internal.Ref

class ClassVisitor(
    val state: Ref.BooleanRef,
) : KotlinJvmBinaryClass.AnnotationVisitor {

    override fun visitEnd() = Unit

    override fun visitAnnotation(
        classId: ClassId,
        source: SourceElement,
    ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        // Only sets the flag and never clears it, so one match leaves it true; returning null
        // skips the annotation's arguments.
        if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
            state.element = true
        }
        return null
    }
}
