/*
 * A single argument-free read of that setting as a Boolean.
 */
package monitor

/**
 * Whether the monitor shows sensitive data (operator ids, phone number).
 */
interface MonitorReader {
    fun execute(): Boolean
}
