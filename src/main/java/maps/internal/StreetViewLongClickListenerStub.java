package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the panorama long click listener. The payload is an orientation.
 */
public abstract class StreetViewLongClickListenerStub extends StubBase implements StreetViewOrientationListener {
    public StreetViewLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled. It reads one StreetViewPanoramaOrientation.
        if (i == 1) {
            StreetViewPanoramaOrientation streetViewPanoramaOrientation = (StreetViewPanoramaOrientation) ParcelHelper.readParcelable(parcel, StreetViewPanoramaOrientation.CREATOR);
            // Rejects extra parcel data before the callback.
            ParcelHelper.enforceNoDataAvail(parcel);
            onOrientationChanged(streetViewPanoramaOrientation);
            // Written only after onOrientationChanged returns normally.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
