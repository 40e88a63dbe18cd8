package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.StubBase;

/**
 * Receiving side of the map loaded callback. The call carries no arguments.
 */
public abstract class MapLoadedCallbackStub extends StubBase implements MapLoadedCallback {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled, and an unknown code returns false.
        if (i == 1) {
            onMapLoaded();
            // Written after onMapLoaded returns, so an exception from the callback skips it.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
