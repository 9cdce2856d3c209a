// Stand-in for Firebase Auth: UserInfo, one identity provider's data for a user.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getUid();
    String getProviderId();
    String getDisplayName();
    String getEmail();
    String getPhoneNumber();
    Uri getPhotoUrl();
}
