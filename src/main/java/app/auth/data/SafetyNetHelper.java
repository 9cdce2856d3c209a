/*
 * Completes the attestation token task with a result that has neither a JWS nor a reCAPTCHA token;
 * the auth, request and activity arguments are not used.
 */
package app.auth.data;

import android.app.Activity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The attestation fallback (Firebase Auth internal). When a SafetyNet attestation is missing or
 * not trusted, the token task ends with no JWS, so the request goes on to reCAPTCHA; no reCAPTCHA
 * screen exists here, so it carries no token either.
 */
public final class SafetyNetHelper {
    public static final SafetyNetHelper instance = new SafetyNetHelper();

    public void handleAttestationFailure(FirebaseAuth auth, AuthRequest request, Activity activity, TaskCompletionSource<SafetyNetResult> tokenSource) {
        // trySetResult leaves an already completed task untouched instead of throwing.
        tokenSource.trySetResult(new SafetyNetResult(null, null));
    }
}
