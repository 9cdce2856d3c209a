package classfilter

import ie.b_2

import java.util.LinkedHashSet

import sd.d0_2

object ClassIdConstants {
    private val EXCLUDED_CLASS_NAMES = listOf(
        d0_2.a,
        d0_2.h,
        d0_2.i,
        d0_2.c,
        d0_2.d,
        d0_2.f,
    )
    /**
     * LinkedHashSet keeps the listed order and drops duplicate ids after each name goes through
     * b_2.l.
     */
    val EXCLUDED_CLASS_IDS: LinkedHashSet<b_2> =
        EXCLUDED_CLASS_NAMES.mapTo(LinkedHashSet()) { b_2.l(it) }

    val FILTERED_CLASS_ID: b_2 = b_2.l(d0_2.g)
}
