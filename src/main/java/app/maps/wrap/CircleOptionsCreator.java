package app.maps.wrap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;

public final class CircleOptionsCreator implements Parcelable.Creator<CircleOptions> {
    @Override // android.os.Parcelable.Creator
    public final CircleOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Every field absent from the parcel keeps these zero, false or null defaults.
        double radius = 0.0d;
        ArrayList arrayList = null;
        LatLng center = null;
        float strokeWidth = 0.0f;
        int strokeColor = 0;
        int fillColor = 0;
        float zIndex = 0.0f;
        boolean visible = false;
        boolean clickable = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 2:
                    center = (LatLng) SafeParcelReader.C(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    radius = SafeParcelReader.T(parcel, header);
                    break;
                case 4:
                    strokeWidth = SafeParcelReader.V(parcel, header);
                    break;
                case 5:
                    strokeColor = SafeParcelReader.Z(parcel, header);
                    break;
                case 6:
                    fillColor = SafeParcelReader.Z(parcel, header);
                    break;
                case 7:
                    zIndex = SafeParcelReader.V(parcel, header);
                    break;
                case 8:
                    visible = SafeParcelReader.P(parcel, header);
                    break;
                case 9:
                    clickable = SafeParcelReader.P(parcel, header);
                    break;
                case 10:
                    // Field 10 is a typed list of PatternItem; it stays null, not empty, when
                    // absent.
                    arrayList = SafeParcelReader.L(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their size so newer payloads still parse.
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        // Fails if reading did not end exactly at the object's declared end.
        SafeParcelReader.N(parcel, end);
        return new CircleOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final CircleOptions[] newArray(int i) {
        return new CircleOptions[i];
    }
}
