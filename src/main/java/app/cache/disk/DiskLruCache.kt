/*
 * Exposes private state and methods of an OkHttp DiskLruCache through reflection: each property
 * delegates to Member, which looks up the OkHttp field with the same name on every get or set, and
 * call invokes a named method.
 */
package app.cache.disk

import okio.BufferedSink
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KProperty

/**
 * The members of OkHttp's okhttp3.internal.cache.DiskLruCache that CleanupTask and
 * JournalErrorHandler use. OkHttp keeps them private (or internal to its module), so they are
 * reached through reflection on [cache], the instance whose lock CleanupTask holds.
 */
internal class DiskLruCache(val cache: okhttp3.internal.cache.DiskLruCache) {
    /**
     * Each property name must equal the OkHttp field name exactly; a rename here fails at runtime
     * with NoSuchFieldException.
     */
    val initialized: Boolean by Member()
    val closed: Boolean by Member()
    var mostRecentTrimFailed: Boolean by Member()
    var mostRecentRebuildFailed: Boolean by Member()
    var redundantOpCount: Int by Member()
    var journalWriter: BufferedSink? by Member()
    var hasJournalErrors: Boolean by Member()

    fun trimToSize() = cache.trimToSize()

    fun journalRebuildRequired(): Boolean = call("journalRebuildRequired") as Boolean

    fun rebuildJournal() {
        // The $okhttp suffix is how Kotlin names an internal function in the compiled class, so
        // the lookup needs it; journalRebuildRequired is private and has none.
        call("rebuildJournal\$okhttp")
    }

    /** Calls a no-argument method of the cache; an exception it throws (an IOException) passes through. */
    private fun call(name: String): Any? {
        val method = cache.javaClass.getDeclaredMethod(name).apply { isAccessible = true }
        try {
            return method.invoke(cache)
        } catch (e: InvocationTargetException) {
            // Unwrapping makes callers see the method's own exception instead of the reflection
            // wrapper.
            throw e.targetException
        }
    }

    private class Member<T> {
        private fun field(owner: DiskLruCache, property: KProperty<*>) =
            owner.cache.javaClass.getDeclaredField(property.name).apply { isAccessible = true }

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(owner: DiskLruCache, property: KProperty<*>): T =
            field(owner, property).get(owner.cache) as T

        operator fun setValue(owner: DiskLruCache, property: KProperty<*>, value: T) =
            field(owner, property).set(owner.cache, value)
    }
}
