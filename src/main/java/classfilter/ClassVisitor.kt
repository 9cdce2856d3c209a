package classfilter

import be.r

import ie.b_2

import sd.c0_2

import vc.v_2

class ClassVisitor(
    val state: v_2,
) : r.c_2 {

    override fun a() = Unit

    override fun b(
        classId: b_2,
        source: pd.b_2,
    ): r.a_2? {
        // Only marks state.g. Returning null for every class means no class is visited further.
        if (classId == c0_2.b) {
            state.g = true
        }
        return null
    }
}
