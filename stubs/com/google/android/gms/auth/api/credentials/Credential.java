// Stand-in for Play services auth (Smart Lock for Passwords): Credential.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

public class Credential {
    private final String id;
    private final String name;
    private final Uri profilePictureUri;
    private final String password;
    private final String accountType;

    private Credential(Builder b) {
        id = b.id;
        name = b.name;
        profilePictureUri = b.profilePictureUri;
        password = b.password;
        accountType = b.accountType;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public Uri getProfilePictureUri() { return profilePictureUri; }
    public String getPassword() { return password; }
    public String getAccountType() { return accountType; }

    public static class Builder {
        private final String id;
        private String name;
        private Uri profilePictureUri;
        private String password;
        private String accountType;

        public Builder(String id) { this.id = id; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setProfilePictureUri(Uri uri) { profilePictureUri = uri; return this; }
        public Builder setPassword(String password) { this.password = password; return this; }
        public Builder setAccountType(String accountType) { this.accountType = accountType; return this; }
        /**
         * This build checks nothing, unlike the SDK, which rejects a null or empty id and a
         * password set together with an account type.
         */
        public Credential build() { return new Credential(this); }
    }
}
