// Stand-in for Firebase Auth: FirebaseAuth. Starts signed out; the user is set by the sign-in screen
// stand-in (com.firebase.ui.auth.KickoffActivity) or by a run/test through updateCurrentUser, cleared
// by signOut and FirebaseUser.delete; listeners hear each change (and the state when added).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /** Firebase's own constructor, for the component registrar's subclass; it shares nothing with
     *  getInstance(). */
    protected FirebaseAuth(com.google.firebase.FirebaseApp app, com.google.firebase.inject.Provider<?> provider) {
    }

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    /** Signs the given user in (null signs out) and tells the listeners; signing out while signed
     *  out changes nothing and tells no one. */
    public void updateCurrentUser(FirebaseUser user) {
        if (user == null && currentUser == null) return;
        currentUser = user;
        for (AuthStateListener l : listeners) notify(l);
    }

    public void signOut() { updateCurrentUser(null); }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notify(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) { listeners.remove(listener); }

    private void notify(final AuthStateListener l) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            l.onAuthStateChanged(this);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> l.onAuthStateChanged(this));
        }
    }
}
