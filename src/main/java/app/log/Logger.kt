package app.log

object Logger {
    val logger = BroadcastLogSink()

    /**
     * Volatile so a newly assigned array is seen by every broadcasting thread; it is read without
     * locking.
     */
    @Volatile
    var sinks: Array<LogSink> = emptyArray()

    private val list = arrayListOf<LogSink>()

    /**
     * Logs through every registered sink, as logger.log does.
     */
    @JvmStatic
    fun log(message: String?, vararg objects: Any?) = logger.log(message, *objects)

    abstract class LogSink {
        private val threadLocal = ThreadLocal<String?>()

        abstract fun log(message: String?, vararg objects: Any?)
    }

    // Forwards every message to all registered sinks
    class BroadcastLogSink : LogSink() {
        override fun log(message: String?, vararg objects: Any?) {
            for (sink in sinks) {
                sink.log(message, *objects)
            }
        }
    }
}
