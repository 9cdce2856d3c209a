/*
 * Handles a failed SafetyNet attestation task: onFailure logs the exception message and routes to
 * helper.handleAttestationFailure with the captured auth, callback, activity and tokenSource, the
 * same fallback the success listener uses when it rejects a response.
 */
package app.auth.data;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

public final class SafetyNetFailureListener implements OnFailureListener {
    public final SafetyNetHelper helper;
    public final FirebaseAuth auth;
    public final AuthRequest callback;
    public final Activity activity;
    public final TaskCompletionSource<SafetyNetResult> tokenSource;

    @Override
    public final void onFailure(Exception e) {
        SafetyNetHelper instance = SafetyNetHelper.instance;
        // String.valueOf turns a null message into the text "null", so the log line always has a
        // suffix.
        String arg1 = String.valueOf(e.getMessage());
        Log.e("q0", arg1.length() != 0 ? "Problem retrieving SafetyNet Token: ".concat(arg1) : new String("Problem retrieving SafetyNet Token: "));
        helper.handleAttestationFailure(auth, callback, activity, tokenSource);
    }

    public SafetyNetFailureListener(Activity activity, TaskCompletionSource<SafetyNetResult> tokenSource, FirebaseAuth auth, AuthRequest callback, SafetyNetHelper helper) {
        this.helper = helper;
        this.auth = auth;
        this.callback = callback;
        this.activity = activity;
        this.tokenSource = tokenSource;
    }
}
