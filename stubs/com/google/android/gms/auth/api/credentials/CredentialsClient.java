// Stand-in for Play services auth (Smart Lock for Passwords): CredentialsClient. No credentials are
// stored here, so both calls succeed at once.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialsClient {
    CredentialsClient() {
    }

    public Task<Void> disableAutoSignIn() { return Tasks.forResult(null); }

    public Task<Void> delete(Credential credential) { return Tasks.forResult(null); }
}
