package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the map long click listener. The descriptor must match the sender.
 */
public abstract class MapLongClickListenerStub extends StubBase implements MapLongClickListener {
    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 carries one LatLng. Any other code returns false.
        if (i == 1) {
            LatLng latLng = (LatLng) ParcelHelper.readParcelable(parcel, LatLng.CREATOR);
            // Trailing data is rejected before onMapLongClick runs.
            ParcelHelper.enforceNoDataAvail(parcel);
            onMapLongClick(latLng);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
