/*
 * Builds Handlers that post asynchronous messages, so synchronization barriers in the looper's
 * queue do not hold them back. On API 28 and above it calls Handler.createAsync by reflection.
 * Below that it uses the hidden constructor that takes an async flag, and falls back to an
 * ordinary Handler when that constructor is absent.
 */
package app.runtime

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Main-thread dispatcher; null when it cannot be created
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        // Hidden constructor taking an async flag; falls back to a plain handler when absent
        val declaredConstructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The null callback and the true flag request a handler whose messages are asynchronous.
        return declaredConstructor.newInstance(looper, null, true)
    }
}
