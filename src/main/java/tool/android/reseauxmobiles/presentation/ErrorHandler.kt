/*
 * Throwable handler that discards every error passed to it.
 */
package tool.android.reseauxmobiles.presentation

internal object ErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // errors are ignored
    }
}
