// Stand-in for Firebase Auth: FirebaseUser. A run or test builds the user that sign-in returns
// (see com.firebase.ui.auth.KickoffActivity.nextUser).
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Firebase's FirebaseUser is abstract and comes only from sign-in; this one is built through a
 * public constructor.
 */
public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String phoneNumber;
    private final Uri photoUrl;
    private final String providerId;
    private final boolean anonymous;
    private final FirebaseUserMetadata metadata;

    public FirebaseUser(String uid, String displayName, String email, String phoneNumber, Uri photoUrl, String providerId, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.providerId = providerId;
        this.anonymous = anonymous;
        long now = System.currentTimeMillis();
        // Both timestamps are the construction time, while Firebase reports the account's real
        // creation and last sign-in times.
        this.metadata = new FirebaseUserMetadata(now, now);
    }

    @Override public String getUid() { return uid; }
    @Override public String getProviderId() { return "firebase"; }
    @Override public String getDisplayName() { return displayName; }
    @Override public String getEmail() { return email; }
    @Override public String getPhoneNumber() { return phoneNumber; }
    @Override public Uri getPhotoUrl() { return photoUrl; }
    public boolean isAnonymous() { return anonymous; }
    public FirebaseUserMetadata getMetadata() { return metadata; }

    /** The "firebase" entry first, then the entry of the provider the user signed in with. */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> list = new ArrayList<>();
        list.add(this);
        if (providerId != null) {
            final FirebaseUser user = this;
            list.add(new UserInfo() {
                @Override public String getUid() { return user.uid; }
                @Override public String getProviderId() { return providerId; }
                @Override public String getDisplayName() { return user.displayName; }
                @Override public String getEmail() { return user.email; }
                @Override public String getPhoneNumber() { return user.phoneNumber; }
                @Override public Uri getPhotoUrl() { return user.photoUrl; }
            });
        }
        return Collections.unmodifiableList(list);
    }

    /** Deletes the account: the user is signed out and auth-state listeners hear it. */
    public Task<Void> delete() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Unlike Firebase, no server record is removed and recent sign-in is never required.
        if (auth.getCurrentUser() != this) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        auth.signOut();
        return Tasks.forResult(null);
    }
}
