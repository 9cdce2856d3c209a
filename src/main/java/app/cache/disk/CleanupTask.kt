package app.cache.disk

import okhttp3.internal.concurrent.Task
import okio.blackholeSink
import okio.buffer
import java.io.IOException

/**
 * This [Task] maintains the size of the cache and the number of its journaled operations. It does
 * this by evicting the LRU entries and rebuilding the journal when necessary.
 */
internal class CleanupTask(
    private val journal: DiskLruCache,
    name: String
) : Task(name, true) {

    /**
     * Holding the cache's lock keeps trimming and journal rebuilding from interleaving with other
     * cache operations on the same instance.
     */
    override fun runOnce(): Long = synchronized(journal.cache) {
        if (!journal.initialized || journal.closed) {
            return@synchronized -1L // Nothing to clean up.
        }

        try {
            journal.trimToSize()
        } catch (_: IOException) {
            journal.mostRecentTrimFailed = true
        }

        try {
            // Each step records failure in a flag instead of throwing, so a failed trim does not
            // prevent the rebuild attempt.
            if (journal.journalRebuildRequired()) {
                journal.rebuildJournal()
                journal.redundantOpCount = 0
            }
        } catch (_: IOException) {
            journal.mostRecentRebuildFailed = true
            // After a failed rebuild, journal writes go to a sink that discards all bytes, so
            // later writes don't fail.
            journal.journalWriter = blackholeSink().buffer()
        }

        return@synchronized -1L
    }
}
