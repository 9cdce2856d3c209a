/*
 * Invoking it forwards to the listener's userSignedOut and does nothing more.
 */
package xh

import tracking.SessionEventListener

/** Reports a sign-out to the session records. */
class UserSignedOutUseCase(private val listener: SessionEventListener) {
    operator fun invoke() = listener.userSignedOut()
}
