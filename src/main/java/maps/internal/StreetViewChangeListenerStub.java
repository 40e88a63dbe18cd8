package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the street view panorama change listener. The descriptor string must match the
 * sending side.
 */
public abstract class StreetViewChangeListenerStub extends StubBase implements StreetViewPanoramaChangeListener {
    public StreetViewChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled. Other codes return false so the base class can deal
        // with them.
        if (i == 1) {
            StreetViewPanoramaLocation streetViewPanoramaLocation = (StreetViewPanoramaLocation) ParcelHelper.readParcelable(parcel, StreetViewPanoramaLocation.CREATOR);
            // Extra unread data in the parcel is rejected before the listener runs.
            ParcelHelper.enforceNoDataAvail(parcel);
            onStreetViewPanoramaChange(streetViewPanoramaLocation);
            // The reply is written only after the callback returns, so an exception thrown by the
            // callback skips it.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
