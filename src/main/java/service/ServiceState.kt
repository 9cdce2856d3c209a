/*
 * Two singleton states, Started and Stopped, with no data attached.
 */
package service

/** The recording state the Service publishes. */
sealed class ServiceState {
    object Started : ServiceState()
    object Stopped : ServiceState()
}
