package monitor

/**
 * Reads whether the monitor shows the sensitive data.
 */
fun interface MonitorReader {
    fun isEnabled(): Boolean
}
