package app.maps.wrap;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Cap;

public final class CapCreator implements Parcelable.Creator<Cap> {
    @Override // android.os.Parcelable.Creator
    public final Cap createFromParcel(Parcel parcel) {
        // Fields 2 to 4 map to the int, the binder and the Float; an absent field keeps 0 or null.
        int end = SafeParcelReader.i0(parcel);
        Float f = null;
        int i = 0;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId == 2) {
                i = SafeParcelReader.Z(parcel, header);
            } else if (fieldId == 3) {
                iBinder = SafeParcelReader.Y(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.h0(parcel, header);
            } else {
                // The Float stays null when field 4 is absent, so the constructor must accept a
                // null value.
                f = SafeParcelReader.W(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new Cap(i, iBinder, f);
    }

    @Override // android.os.Parcelable.Creator
    public final Cap[] newArray(int i) {
        return new Cap[i];
    }
}
