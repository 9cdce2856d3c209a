/*
 * Decides whether a successful SafetyNet attestation is acceptable. onSuccess parses the JWS
 * claims into an AttestationResult and accepts only when parsing succeeded, basic integrity is
 * true and advice is empty; the JWS string then completes tokenSource. Every other case, including
 * a null or empty response, passes auth, callback, activity and the same tokenSource to
 * helper.handleAttestationFailure.
 */
package app.auth.data;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

public final class SafetyNetAttestationListener implements OnSuccessListener<SafetyNetApi.AttestationResponse> {
    public final SafetyNetHelper helper;
    public final TaskCompletionSource<SafetyNetResult> tokenSource;
    public final FirebaseAuth auth;
    public final AuthRequest callback;
    public final Activity activity;

    @Override
    public final void onSuccess(SafetyNetApi.AttestationResponse attestationResponse) {
        boolean er = false;
        int level = SafetyNetLogger.level;
        if ((attestationResponse != null) && !TextUtils.isEmpty(attestationResponse.getJwsResult())) {
            String jwsResult = attestationResponse.getJwsResult();
            AttestationResult err = null;
            if (!TextUtils.isEmpty(jwsResult)) {
                Map jws = JwsParser.parseClaims(jwsResult);
                try {
                    AttestationResult result = new AttestationResult();
                    Object isIntegrity = jws.get("basicIntegrity");
                    // A missing claim counts as false; a non-Boolean value throws
                    // ClassCastException, caught below.
                    result.basicIntegrity = (isIntegrity != null) && ((Boolean) isIntegrity);
                    // A non-String advice also throws ClassCastException; a missing one becomes
                    // the empty string, which later counts as no advice.
                    String advice = (String) jws.get("advice");
                    if (advice == null) {
                        advice = "";
                    }
                    result.advice = advice;
                    err = result;
                } catch (ClassCastException e) {
                    // Any wrongly typed claim discards the whole result, so the response is
                    // handled like one that could not be parsed.
                    err = null;
                }
            }
            AttestationResult attestationResult = err;
            if (attestationResult == null) {
                Log.e("f0", "Unable to parse SafetyNet AttestationResponse");
                er = false;
            } else if (!attestationResult.basicIntegrity) {
                Log.e("f0", "SafetyNet Attestation fails basic integrity.");
                er = false;
            } else if (!TextUtils.isEmpty(attestationResult.advice)) {
                String arg0 = String.valueOf(attestationResult.advice);
                Log.e("f0", arg0.length() != 0 ? "SafetyNet Attestation has advice: \n".concat(arg0) : new String("SafetyNet Attestation has advice: \n"));
                er = false;
            } else {
                er = true;
            }
        } else {
            Log.e("f0", "No SafetyNet AttestationResponse passed.");
            er = false;
        }

        if (er) {
            // The JWS is read again from the response; the null and empty check above guarantees
            // it exists here.
            tokenSource.setResult(new SafetyNetResult(attestationResponse.getJwsResult(), null));
        } else {
            // The attestation could not be trusted, so take the fallback path.
            helper.handleAttestationFailure(auth, callback, activity, tokenSource);
        }
    }

    public SafetyNetAttestationListener(Activity activity, TaskCompletionSource<SafetyNetResult> tokenSource, FirebaseAuth auth, AuthRequest callback, SafetyNetHelper helper) {
        this.helper = helper;
        this.tokenSource = tokenSource;
        this.auth = auth;
        this.callback = callback;
        this.activity = activity;
    }
}
