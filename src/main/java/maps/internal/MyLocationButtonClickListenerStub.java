package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the my-location button callback; the boolean result is returned to the caller.
 */
public abstract class MyLocationButtonClickListenerStub extends StubBase implements MyLocationButtonClickListener {

    public MyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        boolean onMyLocationButtonClick = onMyLocationButtonClick();
        reply.writeNoException();
        int i = ParcelHelper.flags;
        // The result is sent as an int, 1 for true and 0 for false, after the no-exception header.
        reply.writeInt(onMyLocationButtonClick ? 1 : 0);
        return true;
    }
}
