/*
 * Carries one provider's user data and converts it to and from the SafeParcel format:
 * writeToParcel emits each field under a fixed id inside an object header, and CREATOR reads ids
 * back until the header's end. Reader and writer must agree on the ids, so adding a field means
 * changing both. Null strings are left out when writing and come back as null, since unread slots
 * stay null.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One identity provider's data for a user, as a SafeParcelable (Firebase Auth's internal user info):
 * fields 1 uid, 2 provider id, 3 display name, 4 photo URL, 5 email, 6 phone number, 7 email
 * verified, 8 raw user info.
 */
public final class ProviderUserInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderUserInfo> CREATOR = new Parcelable.Creator<ProviderUserInfo>() {
        @Override
        public ProviderUserInfo createFromParcel(Parcel parcel) {
            // Returns the end position of this object's data, so the loop stops before anything
            // that follows in the parcel.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Index id-1 holds field id; slot 6 stays unused because id 7 is the boolean.
            String[] s = new String[8];
            boolean emailVerified = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 7) {
                    emailVerified = SafeParcelReader.readBoolean(parcel, header);
                } else if (id >= 1 && id <= 8) {
                    s[id - 1] = SafeParcelReader.createString(parcel, header);
                } else {
                    // Unknown ids are skipped, so a parcel with extra fields still parses; a
                    // repeated id overwrites the earlier value.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Missing string fields default to null and a missing id 7 to false.
            return new ProviderUserInfo(s[0], s[1], s[2], s[3], s[4], s[5], emailVerified, s[7]);
        }

        @Override
        public ProviderUserInfo[] newArray(int size) {
            return new ProviderUserInfo[size];
        }
    };

    public final String uid;
    public final String providerId;
    public final String displayName;
    public final String photoUrl;
    public final String email;
    public final String phoneNumber;
    public final boolean isEmailVerified;
    public final String rawUserInfo;

    public ProviderUserInfo(String uid, String providerId, String displayName, String photoUrl, String email, String phoneNumber, boolean isEmailVerified, String rawUserInfo) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.isEmailVerified = isEmailVerified;
        this.rawUserInfo = rawUserInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int h = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false leaves out a null string entirely, so its id is absent and the reader
        // leaves it null.
        SafeParcelWriter.writeString(parcel, 1, uid, false);
        SafeParcelWriter.writeString(parcel, 2, providerId, false);
        SafeParcelWriter.writeString(parcel, 3, displayName, false);
        SafeParcelWriter.writeString(parcel, 4, photoUrl, false);
        SafeParcelWriter.writeString(parcel, 5, email, false);
        SafeParcelWriter.writeString(parcel, 6, phoneNumber, false);
        // The boolean is always written, even when false.
        SafeParcelWriter.writeBoolean(parcel, 7, isEmailVerified);
        SafeParcelWriter.writeString(parcel, 8, rawUserInfo, false);
        // Back-fills the object's length into the header begun above, which validateObjectHeader
        // reads on the other side.
        SafeParcelWriter.finishObjectHeader(parcel, h);
    }
}
