package descriptors

import ie.c_2
import uc.l_2

interface ModuleOwner : AnnotatedElement, zd.l_2 {
    fun initializeModule()

    /**
     * Star projections let a visitor with any type arguments be passed in.
     */
    fun setVisitor(visitor: l_2<*, *>)

    fun getFqName(): c_2
}
