/*
 * Describes a typed activity call: createIntent builds the launch Intent from the input, and
 * parseResult maps the returned code and Intent to the output.
 */
package result.contract

import android.content.Intent

import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? = null

    class SynchronousResult<T>(val value: T)
}
