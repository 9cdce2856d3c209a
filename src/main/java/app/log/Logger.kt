/*
 * Routes log calls through one broadcast sink, which hands each message and its arguments to every
 * sink in the shared sinks array. The companion's log, d and i, and any sink's debug and info, all
 * end in that same log call.
 */
package app.log

class Logger {
    companion object {
        @JvmField
        val logger = BroadcastLogSink()

        /** The same sink under the name the ads classes call it by. */
        @JvmField
        val instance = logger

        /**
         * Read on every broadcast. It is volatile, so an array assigned on one thread is seen by
         * the others. It starts empty, so messages go nowhere until sinks are set.
         */
        @Volatile
        var sinks: Array<LogSink> = emptyArray()

        private val list = arrayListOf<LogSink>()

        fun log(message: String?, vararg objects: Any?) = logger.log(message, *objects)

        fun d(message: String?, vararg objects: Any?) = logger.debug(message, *objects)

        fun i(message: String?, vararg objects: Any?) = logger.info(message, *objects)
    }

    abstract class LogSink {
        private val threadLocal = ThreadLocal<String?>()

        abstract fun log(message: String?, vararg objects: Any?)

        fun debug(message: String?, vararg objects: Any?) = log(message, *objects)

        fun info(message: String?, vararg objects: Any?) = log(message, *objects)
    }

    // Forwards every message to all registered sinks
    class BroadcastLogSink : LogSink() {
        override fun log(message: String?, vararg objects: Any?) {
            // Walks the array that was held when the loop began, so a new array assigned during
            // the loop applies from the next message.
            for (sink in sinks) {
                sink.log(message, *objects)
            }
        }
    }
}
