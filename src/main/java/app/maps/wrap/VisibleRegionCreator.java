package app.maps.wrap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator<VisibleRegion> {
    @Override // android.os.Parcelable.Creator
    public final VisibleRegion createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end;
        // the loop must stop there, not at the parcel's end.
        int end = SafeParcelReader.i0(parcel);
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLng farLeft = null;
        LatLng farRight = null;
        LatLngBounds latLngBounds = null;
        // Fields may arrive in any order; a field that never appears leaves its corner or bounds
        // null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId == 2) {
                nearLeft = (LatLng) SafeParcelReader.C(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 3) {
                nearRight = (LatLng) SafeParcelReader.C(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 4) {
                farLeft = (LatLng) SafeParcelReader.C(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 5) {
                farRight = (LatLng) SafeParcelReader.C(parcel, header, LatLng.CREATOR);
            } else if (fieldId != 6) {
                SafeParcelReader.h0(parcel, header);
            } else {
                latLngBounds = (LatLngBounds) SafeParcelReader.C(parcel, header, LatLngBounds.CREATOR);
            }
        }
        // Checks the reader landed exactly on the end position; a length mismatch fails here
        // instead of silently misreading later data.
        SafeParcelReader.N(parcel, end);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
    }

    @Override // android.os.Parcelable.Creator
    public final VisibleRegion[] newArray(int i) {
        return new VisibleRegion[i];
    }
}
