/*
 * Turns Firebase sign-in changes into a ConfigRequest for whatever StatusListener the holder has
 * at that moment; when it has none, nothing is built or sent. A signed-in, non-anonymous user
 * yields a request filled with uid, display name, email, photo and phone, while anonymous or
 * signed-out states keep the no-argument request.
 */
package app.auth2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import user.ConfigRequest;
import user.StatusListener;

public final class AuthStateListener implements FirebaseAuth.AuthStateListener {
    public final AuthListenerHolder holder;

    public AuthStateListener(AuthListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // Read on every change, so a listener set or cleared on the holder later takes effect on
        // the next event.
        StatusListener listener = holder.getListener();
        if (listener != null) {
            ConfigRequest request = new ConfigRequest();
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser != null) {
                if (!currentUser.isAnonymous()) {
                    request = new ConfigRequest(currentUser.getUid(), currentUser.getDisplayName(), currentUser.getEmail(), currentUser.getPhotoUrl(), currentUser.getPhoneNumber());
                }
                // Prefer the photo of the Google provider when one is linked
                for (UserInfo userInfo : currentUser.getProviderData()) {
                    if (userInfo.getProviderId().equals("google.com")) {
                        request.photoUrl = userInfo.getPhotoUrl();
                    }
                }
            } else {
                request = new ConfigRequest();
            }
            listener.onStatusChanged(request);
        }
    }
}
