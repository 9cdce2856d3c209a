package monitor

/**
 * Stores whether the monitor shows the sensitive data.
 */
fun interface MonitorWriter {
    fun setEnabled(isEnabled: Boolean)
}
