// Stand-in for FirebaseUI Auth: KickoffActivity, the sign-in screen. It signs in the user that a run
// or test put in nextUser and finishes with RESULT_OK; with no user set it finishes cancelled, or,
// when nextErrorCode is set (1 = no network), with that error in the result intent.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity {
    /** The user the next sign-in completes with; null cancels the flow. */
    public static volatile FirebaseUser nextUser;
    /** When set and no user is given, the flow fails with this FirebaseUiException code. */
    public static volatile Integer nextErrorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseUser user = nextUser;
        if (user != null) {
            FirebaseAuth.getInstance().updateCurrentUser(user);
            // RESULT_OK comes without a result intent, unlike FirebaseUI, whose result carries the
            // IdpResponse.
            setResult(RESULT_OK);
        } else if (nextErrorCode != null) {
            setResult(RESULT_CANCELED, new android.content.Intent()
                    .putExtra(IdpResponse.EXTRA, nextErrorCode.intValue())
                    .putExtra(IdpResponse.EXTRA + "_message", "Sign-in failed"));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
