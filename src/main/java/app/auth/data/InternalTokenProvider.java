/*
 * Interface pairing IdTokenListener registration with an asynchronous GetTokenResult fetch that
 * takes a forceRefresh flag.
 */
package app.auth.data;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.GetTokenResult;

@KeepForSdk
public interface InternalTokenProvider {
    @KeepForSdk
    void addIdTokenListener(IdTokenListener listener);

    @KeepForSdk
    Task<GetTokenResult> getAccessToken(boolean forceRefresh);
}
