/*
 * Invoking it calls userSignedIn on the listener given at construction.
 */
package xh

import tracking.SessionEventListener

/** Reports a completed sign-in to the session records. */
class UserSignedInUseCase(private val listener: SessionEventListener) {
    operator fun invoke() = listener.userSignedIn()
}
