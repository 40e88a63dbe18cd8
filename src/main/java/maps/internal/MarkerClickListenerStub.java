package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;
import maps.model.internal.MarkerDelegateFactory;
import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the marker click callback; the boolean result is written back to the caller.
 */
public abstract class MarkerClickListenerStub extends StubBase implements MarkerClickListener {
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The marker binder is converted before the trailing-data check, so the whole payload is
        // read first.
        MarkerDelegate marker = MarkerDelegateFactory.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        boolean onMarkerClick = onMarkerClick(marker);
        reply.writeNoException();
        // The boolean goes back as an int, 1 for true and 0 for false, after the no-exception
        // header the caller reads first.
        reply.writeInt(onMarkerClick ? 1 : 0);
        return true;
    }
}
