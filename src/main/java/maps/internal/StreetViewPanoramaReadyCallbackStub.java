package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the panorama-ready callback; turns the incoming binder into a delegate before
 * dispatching.
 */
public abstract class StreetViewPanoramaReadyCallbackStub extends StubBase implements StreetViewPanoramaReadyCallback {
    public StreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // A null binder is passed on to the callback as a null delegate rather than rejected.
        IBinder binder = data.readStrongBinder();
        StreetViewPanoramaDelegate asInterface;
        if (binder == null) {
            asInterface = null;
        } else {
            // A binder from the same process is used directly; a remote one is wrapped in a proxy
            // so calls go through transactions.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            asInterface = localInterface instanceof StreetViewPanoramaDelegate
                    ? (StreetViewPanoramaDelegate) localInterface
                    : new StreetViewPanoramaDelegateProxy(binder);
        }
        // Checked before the callback runs, so a parcel with extra trailing data fails without
        // invoking it.
        ParcelHelper.enforceNoDataAvail(data);
        onStreetViewPanoramaReady(asInterface);
        reply.writeNoException();
        return true;
    }
}
