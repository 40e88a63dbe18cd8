package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.GroundOverlayDelegate;
import maps.model.internal.GroundOverlayDelegateFactory;
import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receives ground overlay clicks from the remote map; subclasses supply onGroundOverlayClick.
 */
public abstract class OnGroundOverlayClickListenerStub extends StubBase implements OnGroundOverlayClickListener {
    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Unknown codes return false so the base class can handle or reject them.
        switch (code) {
            case 1:
                GroundOverlayDelegate groundOverlay = GroundOverlayDelegateFactory.asInterface(in.readStrongBinder());
                // Rejects a parcel carrying bytes beyond the expected binder before the callback
                // runs.
                ParcelHelper.enforceNoDataAvail(in);
                onGroundOverlayClick(groundOverlay);
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
