/*
 * Turns any IOException into the hasJournalErrors flag on the cache and drops the exception
 * itself.
 */
package app.cache.disk

import java.io.IOException

internal class JournalErrorHandler(
    private val journal: DiskLruCache
) : (IOException) -> Unit {
    override fun invoke(it: IOException) {
        journal.hasJournalErrors = true
    }
}
