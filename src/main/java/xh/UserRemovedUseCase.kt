/*
 * A callable object that forwards the removed account's uid to SessionEventListener.userRemoved.
 */
package xh

import tracking.SessionEventListener

/** Reports a deleted account, by its uid, to the session records. */
class UserRemovedUseCase(private val listener: SessionEventListener) {
    operator fun invoke(uid: String) = listener.userRemoved(uid)
}
