package app.auth.data;

import com.google.android.gms.common.annotation.KeepForSdk;

import k9.b_2;

/**
 * Single-method callback. Implementations receive each event passed to onTokenChanged.
 */
@KeepForSdk
public interface IdTokenListener {
    @KeepForSdk
    void onTokenChanged(b_2 event);
}
