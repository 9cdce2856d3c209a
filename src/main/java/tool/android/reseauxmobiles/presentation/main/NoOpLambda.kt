/*
 * Singleton () -> Unit that does nothing; ActivityCallbackLambda passes it to loadAd.
 */
package tool.android.reseauxmobiles.presentation.main

object NoOpLambda : () -> Unit {

    override fun invoke() {}

}
