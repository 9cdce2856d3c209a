/*
 * Wraps a sink so that write, flush and close errors never reach the caller. The first IOException
 * goes to onFailure, and after that the wrapper stops using the delegate entirely.
 */
package app.cache.disk

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/** A sink that never throws IOExceptions, even if the underlying sink does. */
internal class FaultHidingSink(
    delegate: Sink,
    private val onFailure: (IOException) -> Unit
) : ForwardingSink(delegate) {
    /**
     * Becomes true on the first failure and never resets, so onFailure runs at most once per
     * instance.
     */
    private var hasFailed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasFailed) {
            // The bytes are still consumed so the caller's buffer drains as though the write had
            // succeeded.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onFailure(e)
        }
    }

    override fun close() {
        if (hasFailed) return
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onFailure(e)
        }
    }

    override fun flush() {
        if (hasFailed) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onFailure(e)
        }
    }
}
