package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;
import maps.model.internal.MarkerDelegateFactory;
import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receives info window clicks and forwards the clicked marker's delegate.
 */
public abstract class OnInfoWindowClickListenerStub extends StubBase implements OnInfoWindowClickListener {
    public OnInfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                MarkerDelegate markerDelegate = MarkerDelegateFactory.asInterface(in.readStrongBinder());
                // Rejects leftover parcel data before the click handler runs.
                ParcelHelper.enforceNoDataAvail(in);
                onInfoWindowClick(markerDelegate);
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
