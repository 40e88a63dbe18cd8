package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;
import maps.model.internal.MarkerDelegateFactory;
import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the marker drag callbacks; code 1 is start, 2 is drag and 3 is end.
 */
public abstract class MarkerDragListenerStub extends StubBase implements MarkerDragListener {
    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each branch reads one marker binder and checks for trailing data before invoking its
        // callback, so every code shares the same payload layout.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                MarkerDelegate marker = MarkerDelegateFactory.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                onMarkerDragEnd(marker);
            } else {
                MarkerDelegate marker = MarkerDelegateFactory.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                onMarkerDrag(marker);
            }
        } else {
            MarkerDelegate marker = MarkerDelegateFactory.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            onMarkerDragStart(marker);
        }
        // All three handled codes end with the same empty success reply.
        reply.writeNoException();
        return true;
    }
}
