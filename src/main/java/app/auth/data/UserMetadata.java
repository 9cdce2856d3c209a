/*
 * Immutable pair of long timestamps, last sign-in and creation, that can be sent through a Parcel.
 * writeToParcel writes them as fields 1 and 2 inside an object header. The CREATOR, a
 * UserMetadataCreator, decodes those same ids back into the constructor.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Parcelable holding a user's last sign-in and creation timestamps.
 */
@SafeParcelable.Class(creator = "DefaultFirebaseUserMetadataCreator")
public final class UserMetadata implements SafeParcelable {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();

    /**
     * Timestamp of the user's last sign-in.
     */
    @SafeParcelable.Field(getter = "getLastSignInTimestamp", id = 1)
    public final long lastSignInTimestamp;
    /**
     * Timestamp of the user's creation.
     */
    @SafeParcelable.Field(getter = "getCreationTimestamp", id = 2)
    public final long creationTimestamp;

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here must be handed to finishObjectHeader so that the total
        // object size can be written back.
        int h = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, lastSignInTimestamp);
        SafeParcelWriter.writeLong(parcel, 2, creationTimestamp);
        SafeParcelWriter.finishObjectHeader(parcel, h);
    }

    @Constructor
    public UserMetadata(@Param(id = 1) long lastSignInTimestamp, @Param(id = 2) long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }
}
