package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the map ready callback. The payload is a binder for a map delegate.
 */
public abstract class MapReadyCallbackStub extends StubBase implements PanoramaEventCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            GoogleMapDelegate googleMapDelegateProxy;
            // A null binder is passed on as a null delegate, with no proxy created.
            IBinder strongBinder = parcel.readStrongBinder();
            if (strongBinder == null) {
                googleMapDelegateProxy = null;
            } else {
                // In the same process this returns the local GoogleMapDelegate, so no proxy is
                // needed.
                IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (queryLocalInterface instanceof GoogleMapDelegate) {
                    googleMapDelegateProxy = (GoogleMapDelegate) queryLocalInterface;
                } else {
                    // For a binder from another process, calls go through a proxy.
                    googleMapDelegateProxy = new GoogleMapDelegateProxy(strongBinder);
                }
            }
            // Checked after the binder is read, so trailing data fails before onPanoramaEvent
            // runs.
            ParcelHelper.enforceNoDataAvail(parcel);
            onPanoramaEvent(googleMapDelegateProxy);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
