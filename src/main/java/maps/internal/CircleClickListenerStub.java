package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.CircleDelegate;
import maps.model.internal.CircleStub;
import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the circle click callback; only code 1 is handled and no result is returned.
 */
public abstract class CircleClickListenerStub extends StubBase implements CircleClickListener {
    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The binder is converted through CircleStub.asInterface before the trailing-data check.
        CircleDelegate circle = CircleStub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        onCircleClick(circle);
        reply.writeNoException();
        return true;
    }
}
