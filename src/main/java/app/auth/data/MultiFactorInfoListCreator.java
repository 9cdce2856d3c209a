/*
 * Rebuilds a PhoneMultiFactorInfoList from a safe parcel. It validates the object header to find
 * the end offset and walks each field header. Field 1 is decoded as a typed list of
 * PhoneMultiFactorInfo and any other id is skipped. Finally it checks that reading stopped exactly
 * at the end.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import com.google.firebase.auth.PhoneMultiFactorInfo;

/**
 * Safe parcelable creator for {@link PhoneMultiFactorInfoList}
 */
public final class MultiFactorInfoListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Stays null if field 1 is absent; the constructor then substitutes an empty list.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhoneMultiFactorInfoList(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PhoneMultiFactorInfoList[i];
    }
}
