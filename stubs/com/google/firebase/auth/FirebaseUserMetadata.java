// Stand-in for Firebase Auth: FirebaseUserMetadata.
package com.google.firebase.auth;

/**
 * This is a final class here; Firebase Auth declares an interface.
 */
public final class FirebaseUserMetadata {
    private final long creationTimestamp;
    private final long lastSignInTimestamp;

    public FirebaseUserMetadata(long creationTimestamp, long lastSignInTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }

    public long getCreationTimestamp() { return creationTimestamp; }
    public long getLastSignInTimestamp() { return lastSignInTimestamp; }
}
