package app.maps.wrap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.FeatureLayerOptions;

public final class FeatureLayerOptionsCreator implements Parcelable.Creator<FeatureLayerOptions> {
    @Override // android.os.Parcelable.Creator
    public final FeatureLayerOptions createFromParcel(Parcel parcel) {
        // Field 1 goes to the first constructor argument and field 2 to the second; either stays
        // null when absent.
        int end = SafeParcelReader.i0(parcel);
        String second = null;
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId == 1) {
                first = SafeParcelReader.G(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.h0(parcel, header);
            } else {
                second = SafeParcelReader.G(parcel, header);
            }
        }
        // Fails unless parsing ended exactly at the object's declared end.
        SafeParcelReader.N(parcel, end);
        return new FeatureLayerOptions(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final FeatureLayerOptions[] newArray(int i) {
        return new FeatureLayerOptions[i];
    }
}
