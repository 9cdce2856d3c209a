/*
 * Forwards each result to the wrapped callback, or does nothing when that callback is null.
 */
package app.account

import kotlin.jvm.internal.Lambda

class CallbackAdapter(
    private val callback: Function1<Result<String?>, Unit>?
) : Lambda<Unit>(1), Function1<Result<String?>, Unit> {

    override operator fun invoke(result: Result<String?>) {
        callback?.invoke(result)
    }
}
