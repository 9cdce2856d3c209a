/*
 * Holds a replaceable status listener and one auth listener built around this holder.
 */
package app.auth2

import user.StatusListener

class AuthListenerHolder {
    /**
     * Each LiveData overwrites this on activation, so the most recently activated one gets
     * callbacks.
     */
    var listener: StatusListener? = null

    val authStateListener = AuthStateListener(this)
}
