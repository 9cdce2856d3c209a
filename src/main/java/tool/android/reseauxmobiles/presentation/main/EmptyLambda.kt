/*
 * Singleton () -> Unit callback whose invocation does nothing and returns Unit.
 */
package tool.android.reseauxmobiles.presentation.main

object EmptyLambda : () -> Unit {

    override fun invoke() {

    }

}
