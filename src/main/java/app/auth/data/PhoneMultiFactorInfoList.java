/*
 * Wraps a list of phone multi-factor entries so it can travel in a Parcel: writeToParcel emits the
 * list as field 1 inside an object header, and MultiFactorInfoListCreator, held in CREATOR, reads
 * it back.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * SafeParcelable object to hold multi factor info list.
 */
@SafeParcelable.Class(creator = "MultiFactorInfoListCreator")
public final class PhoneMultiFactorInfoList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneMultiFactorInfoList> CREATOR = new MultiFactorInfoListCreator();

    @SafeParcelable.Field(id = 1, getter = "getPhoneMultiFactorInfoList")
    public final List phoneMultiFactorInfoList;

    @Constructor
    public PhoneMultiFactorInfoList(@Param(id = 1) ArrayList phoneMultiFactorInfoList) {
        // A null list, which the creator passes when field 1 is missing, becomes an empty
        // ArrayList, so this field is never null.
        this.phoneMultiFactorInfoList = phoneMultiFactorInfoList == null ? new ArrayList() : phoneMultiFactorInfoList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int h = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, phoneMultiFactorInfoList, false);
        SafeParcelWriter.finishObjectHeader(parcel, h);
    }
}
