/*
 * Turns status callbacks into one-shot events while observers are active, registering the holder's
 * shared auth listener with Firebase Auth only for that period.
 */
package app.auth2

import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import event.Event
import user.ConfigRequest
import user.StatusListener
import user.UserEvent

class UserEventsLiveData(val holder: AuthListenerHolder) : LiveData<Event<UserEvent>>() {

    override fun onActive() {
        // Replaces any listener a UserStatusLiveData put in the same holder, so that one stops
        // receiving updates.
        holder.listener = object : StatusListener {
            override fun onStatusChanged(res: ConfigRequest) {
                setValue(Event(UserEvent.StatusChanged(res)))
            }
        }

        FirebaseAuth.getInstance().addAuthStateListener(holder.authStateListener)
    }

    /**
     * Only the Firebase registration is undone; the holder still keeps this listener.
     */
    override fun onInactive() {
        FirebaseAuth.getInstance().removeAuthStateListener(holder.authStateListener)
    }
}
