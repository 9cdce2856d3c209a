// Stand-in for FirebaseUI Auth: IdpResponse, read from the sign-in screen's result intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA = "extra_idp_response_error";
    private final FirebaseUiException error;

    IdpResponse(FirebaseUiException error) { this.error = error; }

    /** Null when the flow was cancelled (no response in the intent). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        // A successful sign-in sets no result intent, so this gives null then too, unlike
        // FirebaseUI.
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA)) return null;
        int code = resultIntent.getIntExtra(EXTRA, 0);
        return new IdpResponse(new FirebaseUiException(code, resultIntent.getStringExtra(EXTRA + "_message")));
    }

    public FirebaseUiException getError() { return error; }
    public boolean isSuccessful() { return error == null; }
}
