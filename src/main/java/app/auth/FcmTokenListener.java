/*
 * Handles completion of an FCM registration-token request. A failed request is logged, and the
 * token is then null. If a Firebase user is signed in, that user's id, display name, email,
 * creation time and last sign-in time are sent to the session reporter, together with the token,
 * even when the token is null. Any exception raised while reading the user or reporting is caught
 * and printed, so it does not leave the callback.
 */
package app.auth;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;
import app.log.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Date;

import tool.android.module.data.domain.model.firebase.FirebaseDataUser;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public final FirebaseSessionReporter reporter;

    @Override
    public final void onComplete(Task<String> task) {
        // getResult is read only on success, because a failed task throws when its result is
        // requested.
        String token = task.isSuccessful() ? task.getResult() : null;
        if (!task.isSuccessful()) {
            StringBuilder message = new StringBuilder("####7 Fetching FCM registration token failed: ");
            message.append(task.getException());
            Logger.logger.log(message.toString());
        }
        try {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                Logger.logger.log("####7 userSignedIn: " + firebaseUser.getUid() + " - " + firebaseUser.getDisplayName() + " - " + token);
                String uid = firebaseUser.getUid();
                String displayName = firebaseUser.getDisplayName();
                String email = firebaseUser.getEmail();
                FirebaseUserMetadata metadata = firebaseUser.getMetadata();
                // Without user metadata the current time stands in; the last sign-in argument
                // below uses the same fallback.
                long creationTime = metadata != null ? metadata.getCreationTimestamp() : new Date().getTime();
                FirebaseUserMetadata lastMetadata = firebaseUser.getMetadata();
                reporter.addData(new FirebaseDataUser(uid, displayName, email, creationTime, null, lastMetadata != null ? lastMetadata.getLastSignInTimestamp() : new Date().getTime(), token));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FcmTokenListener(FirebaseSessionReporter firebaseSessionReporter) {
        this.reporter = firebaseSessionReporter;
    }
}
