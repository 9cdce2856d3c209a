/*
 * Callback interface whose single method receives an InternalTokenResult when a token changes.
 */
package app.auth.data;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.firebase.internal.InternalTokenResult;

@KeepForSdk
public interface IdTokenListener {
    @KeepForSdk
    void onTokenChanged(InternalTokenResult event);
}
