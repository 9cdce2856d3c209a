/*
 * Holds fixed ClassIds used to filter annotation classes: a set of annotation names to exclude,
 * built once from JvmAnnotationNames, and the Repeatable annotation id kept apart from that set.
 */
package classfilter

import kotlin.reflect.jvm.internal.impl.name.ClassId

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames

object ClassIdConstants {
    /**
     * Source names only; callers use EXCLUDED_CLASS_IDS, which converts each one with
     * ClassId.topLevel.
     */
    private val EXCLUDED_CLASS_NAMES = listOf(
        JvmAnnotationNames.METADATA_FQ_NAME,
        JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
        JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotationNames.TARGET_ANNOTATION,
        JvmAnnotationNames.RETENTION_ANNOTATION,
        JvmAnnotationNames.DOCUMENTED_ANNOTATION,
    )
    /**
     * LinkedHashSet keeps the listed order and drops duplicate ids after each name goes through
     * ClassId.topLevel.
     */
    val EXCLUDED_CLASS_IDS: LinkedHashSet<ClassId> =
        EXCLUDED_CLASS_NAMES.mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    val FILTERED_CLASS_ID: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
