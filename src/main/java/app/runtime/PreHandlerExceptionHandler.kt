/*
 * A coroutine exception handler that acts only on API 26 and 27. There, it looks up
 * Thread.getUncaughtExceptionPreHandler once by reflection, caches the result, and passes each
 * exception with the current thread to the handler that method returns. On other API levels, or
 * when the method is missing or not public static, handleException does nothing.
 */
package app.runtime

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// On API 26 and 27, hands the exception to the platform's uncaught-exception pre-handler.
class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    // Holds `this` until the lookup has run, then the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val sdk = Build.VERSION.SDK_INT
        if (26 <= sdk && sdk < 28) {
            val cached = _preHandler
            val method: Method?
            if (cached !== this) {
                method = cached as Method?
            } else {
                var found: Method?
                try {
                    val candidate = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    found = if (Modifier.isPublic(candidate.modifiers) && Modifier.isStatic(candidate.modifiers)) candidate else null
                } catch (e: Throwable) {
                    found = null
                }
                method = found
                _preHandler = method
            }
            // invoke(null) suits a static method; a result that is not an UncaughtExceptionHandler
            // is skipped by the safe cast.
            val invoked = method?.invoke(null)
            val uncaughtExceptionHandler = invoked as? Thread.UncaughtExceptionHandler
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
