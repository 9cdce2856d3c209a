package descriptors

import qd.s_2

/**
 * Adds package-fragment access on top of annotation lookup and the Annotated queries.
 */
interface DeclarationContainer : AnnotatedElement, Annotated, zd.s_2 {
    fun getPackageFragment(): s_2
}
