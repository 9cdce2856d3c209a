// Stand-in for Play services auth (Smart Lock for Passwords): Credentials.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Context context) { return new CredentialsClient(); }
}
