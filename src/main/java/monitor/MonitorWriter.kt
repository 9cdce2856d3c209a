/*
 * Invoked like a function with the new value; returns nothing.
 */
package monitor

/**
 * Stores whether the monitor shows sensitive data.
 */
interface MonitorWriter {
    operator fun invoke(isEnabled: Boolean)
}
