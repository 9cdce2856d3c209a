package app.auth.data;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import i8.g_2;
import r7.r;

/**
 * Token access is asynchronous: callers get a Task rather than a value.
 */
@KeepForSdk
public interface InternalTokenProvider {
    @KeepForSdk
    void addIdTokenListener(g_2 listener);

    @KeepForSdk
    Task<r> getAccessToken(boolean forceRefresh);
}
