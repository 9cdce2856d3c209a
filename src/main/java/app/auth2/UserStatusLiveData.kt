/*
 * Publishes each ConfigRequest as plain, replayable state while observers are active, using the
 * same shared holder and Firebase registration as the event variant.
 */
package app.auth2

import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import user.ConfigRequest
import user.StatusListener

class UserStatusLiveData(val holder: AuthListenerHolder) : LiveData<ConfigRequest>() {

    override fun onActive() {
        // Overwrites any listener UserEventsLiveData set on the same holder.
        holder.listener = object : StatusListener {
            override fun onStatusChanged(res: ConfigRequest) {
                // setValue must run on the main thread.
                setValue(res)
            }
        }

        FirebaseAuth.getInstance().addAuthStateListener(holder.authStateListener)
    }

    override fun onInactive() {
        FirebaseAuth.getInstance().removeAuthStateListener(holder.authStateListener)
    }
}
