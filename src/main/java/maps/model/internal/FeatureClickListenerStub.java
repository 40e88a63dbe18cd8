package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side stub that turns incoming transactions into onFeatureClick calls.
 */
public abstract class FeatureClickListenerStub extends StubBase implements FeatureClickListener {

    public FeatureClickListenerStub() {
        super("com.google.android.gms.maps.model.internal.IOnFeatureClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled; returning false lets the caller treat other codes as unknown.
        if (i != 1) {
            return false;
        }
        FeatureClickEventProxy featureClickEvent;
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder == null) {
            featureClickEvent = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
            // A local object with the event descriptor is reused directly; otherwise the binder is
            // wrapped in a proxy.
            if (queryLocalInterface instanceof FeatureClickEventProxy) {
                featureClickEvent = (FeatureClickEventProxy) queryLocalInterface;
            } else {
                featureClickEvent = new FeatureClickEventProxy(readStrongBinder);
            }
        }
        // The request must hold no data after the binder, so any extra payload is rejected before
        // the listener runs.
        ParcelHelper.enforceNoDataAvail(parcel);
        onFeatureClick(featureClickEvent);
        // The no-exception marker must be written after a normal return so the caller reads the
        // reply as success.
        parcel2.writeNoException();
        return true;
    }
}
