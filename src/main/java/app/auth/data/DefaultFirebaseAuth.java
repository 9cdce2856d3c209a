package app.auth.data;

import com.google.firebase.auth.FirebaseAuth;

import f9.b_2;
import j7.e_2;

public final class DefaultFirebaseAuth extends FirebaseAuth {
    /**
     * Adds no behavior; both arguments go straight to FirebaseAuth.
     */
    public DefaultFirebaseAuth(e_2 firebaseApp, b_2 provider) {
        super(firebaseApp, provider);
    }
}
