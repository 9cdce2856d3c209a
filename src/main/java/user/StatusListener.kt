/*
 * A single-method interface, implemented by whatever reacts to sign-in changes.
 */
package user

/**
 * Told of each sign-in status change, as one ConfigRequest (app/auth2/AuthStateListener).
 */
interface StatusListener {
    fun onStatusChanged(res: ConfigRequest)
}
