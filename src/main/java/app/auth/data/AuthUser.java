/*
 * Immutable record of a user's token response, provider info, identity strings, metadata and
 * multi-factor list, filled in one constructor call and read through public final fields.
 */
package app.auth.data;

import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

/**
 * The signed-in user as UserInfoCreator rebuilds it from a SafeParcel (Firebase Auth's internal
 * default user): the fields in the creator's argument order.
 */
public final class AuthUser {
    public final zzzy tokenResponse;
    public final ProviderUserInfo providerUserInfo;
    public final String tenantId;
    public final String displayName;
    /**
     * Raw lists: element types are not fixed here, and the constructor keeps the caller's list
     * objects rather than copies, so later changes to them show through.
     */
    public final ArrayList providerData;
    public final ArrayList providers;
    public final String phoneNumber;
    /**
     * Boxed, so it may be null, unlike the primitive isAnonymous, which always has a value.
     */
    public final Boolean isEmailVerified;
    public final UserMetadata metadata;
    public final boolean isAnonymous;
    public final zze authToken;
    public final PhoneMultiFactorInfoList phoneMultiFactorInfoList;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public AuthUser(zzzy tokenResponse, ProviderUserInfo providerUserInfo, String tenantId, String displayName, ArrayList providerData, ArrayList providers, String phoneNumber, Boolean isEmailVerified, UserMetadata metadata, boolean isAnonymous, zze authToken, PhoneMultiFactorInfoList phoneMultiFactorInfoList) {
        this.tokenResponse = tokenResponse;
        this.providerUserInfo = providerUserInfo;
        this.tenantId = tenantId;
        this.displayName = displayName;
        this.providerData = providerData;
        this.providers = providers;
        this.phoneNumber = phoneNumber;
        this.isEmailVerified = isEmailVerified;
        this.metadata = metadata;
        this.isAnonymous = isAnonymous;
        this.authToken = authToken;
        this.phoneMultiFactorInfoList = phoneMultiFactorInfoList;
    }
}
