/*
 * Concrete FirebaseAuth subclass that adds nothing; its constructor only forwards the app and
 * provider to the superclass.
 */
package app.auth.data;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.inject.Provider;
import com.google.firebase.FirebaseApp;

public final class DefaultFirebaseAuth extends FirebaseAuth {
    public DefaultFirebaseAuth(FirebaseApp firebaseApp, Provider<?> provider) {
        super(firebaseApp, provider);
    }
}
