package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the panorama click listener. The descriptor must match the sender.
 */
public abstract class StreetViewClickListenerStub extends StubBase implements StreetViewClickListener {
    public StreetViewClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled. It reads one StreetViewPanoramaOrientation.
        if (i == 1) {
            StreetViewPanoramaOrientation streetViewPanoramaOrientation = (StreetViewPanoramaOrientation) ParcelHelper.readParcelable(parcel, StreetViewPanoramaOrientation.CREATOR);
            // Rejects extra data left in the parcel before dispatching.
            ParcelHelper.enforceNoDataAvail(parcel);
            onStreetViewPanoramaClick(streetViewPanoramaOrientation);
            // Written only after the callback returns normally.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
