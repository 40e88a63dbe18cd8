package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ln.ObjectWrapper;
import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receives location changes as an opaque wrapper rather than a typed location.
 */
public abstract class OnMyLocationChangeListenerStub extends StubBase implements OnMyLocationChangeListener {
    public OnMyLocationChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(in.readStrongBinder());
                // Fails the call if the parcel has data left after the wrapper binder.
                ParcelHelper.enforceNoDataAvail(in);
                onMyLocationChanged(objectWrapper);
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
