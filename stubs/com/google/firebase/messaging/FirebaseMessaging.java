// Stand-in for Firebase Cloud Messaging: FirebaseMessaging, giving a registration token made once per
// process (a run or test may set another in token).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /**
     * A random local string, never registered with Firebase Cloud Messaging.
     */
    public static volatile String token = "stand-in-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public Task<String> getToken() { return Tasks.forResult(token); }
}
