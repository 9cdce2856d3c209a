/*
 * Rebuilds an AuthUser from a safe parcel. createFromParcel validates the object header to get the
 * end offset, then loops over field headers. Ids 1 to 12 are decoded into local variables by type:
 * parcelables through their CREATORs, strings, a typed ProviderUserInfo list, a string list and
 * two booleans. Unknown ids are skipped. After confirming that reading ended exactly at the end
 * offset, it passes all twelve values to the AuthUser constructor in field-id order.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzzy;

import java.util.ArrayList;

import com.google.firebase.auth.zze;

public final class UserInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Every field is optional: an id missing from the parcel leaves its object at null and
        // isAnonymous at false.
        zzzy tokenResponse = null;
        ProviderUserInfo providerUserInfo = null;
        String tenantId = null;
        String displayName = null;
        ArrayList providerData = null;
        ArrayList stringArrayList = null;
        String phoneNumber = null;
        Boolean isEmailVerified = null;
        UserMetadata userMetadata = null;
        zze authToken = null;
        PhoneMultiFactorInfoList phoneMultiFactorInfoList = null;
        boolean isAnonymous = false;
        // dataPosition advances as each field is read or skipped, so the loop stops at end; a
        // parcel holding only unknown ids still yields an AuthUser built from the defaults.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    tokenResponse = SafeParcelReader.createParcelable(parcel, header, zzzy.CREATOR);
                    break;
                case 2:
                    providerUserInfo = SafeParcelReader.createParcelable(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 3:
                    tenantId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    providerData = SafeParcelReader.createTypedList(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 6:
                    stringArrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    // Read as a boxed Boolean to match the Boolean local, whereas id 10 uses
                    // readBoolean into a primitive that defaults to false.
                    isEmailVerified = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 9:
                    userMetadata = SafeParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR);
                    break;
                case 10:
                    isAnonymous = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    authToken = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
                    break;
                case 12:
                    phoneMultiFactorInfoList = SafeParcelReader.createParcelable(parcel, header, PhoneMultiFactorInfoList.CREATOR);
                    break;
                // Unknown ids are skipped rather than rejected, so parcels carrying extra fields
                // still decode.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }

        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthUser(tokenResponse, providerUserInfo, tenantId, displayName, providerData, stringArrayList, phoneNumber, isEmailVerified, userMetadata, isAnonymous, authToken, phoneMultiFactorInfoList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthUser[i];
    }
}
