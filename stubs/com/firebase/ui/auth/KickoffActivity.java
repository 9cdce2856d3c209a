// Stand-in for FirebaseUI Auth: KickoffActivity, the sign-in screen. It signs in the user that a run
// or test put in nextUser and finishes with RESULT_OK; with no user set it finishes cancelled.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity {
    /** The user the next sign-in completes with; null cancels the flow. */
    public static volatile FirebaseUser nextUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseUser user = nextUser;
        if (user != null) {
            FirebaseAuth.getInstance().updateCurrentUser(user);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
