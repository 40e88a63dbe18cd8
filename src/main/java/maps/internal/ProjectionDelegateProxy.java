package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import maps.model.internal.ParcelHelper;
import maps.model.internal.ProxyBase;

import remote.BinderWrapper;

/**
 * Sending side of the projection interface. The transaction codes 1 to 4 must match the receiving
 * side.
 */
public final class ProjectionDelegateProxy extends ProxyBase implements ProjectionDelegate {

    public ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final BinderWrapper toScreenLocation(LatLng latLng) throws RemoteException {
        // The request parcel is handed to transact, so only the reply parcel is recycled here.
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, latLng);
        Parcel transact = transact(2, obtainRequest);
        // The reply holds a single binder for the screen point; a null binder yields whatever
        // asInterface returns for null.
        BinderWrapper asInterface = BinderWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override
    public final LatLng fromScreenLocation(BinderWrapper point) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeInterface(obtainRequest, point);
        Parcel transact = transact(1, obtainRequest);
        // Code 1 sends a wrapped point and reads back a LatLng, the reverse of code 2.
        LatLng latLng = (LatLng) ParcelHelper.readCreator(transact, LatLng.CREATOR);
        transact.recycle();
        return latLng;
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        // No arguments are written, only the header that obtainRequest adds.
        Parcel transact = transact(3, obtainRequest());
        VisibleRegion visibleRegion = (VisibleRegion) ParcelHelper.readCreator(transact, VisibleRegion.CREATOR);
        transact.recycle();
        return visibleRegion;
    }

    @Override
    public final BinderWrapper toScreenLocationWithScale(LatLng latLng, float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, latLng);
        // The scale float is written after the LatLng, because the receiver reads the fields in
        // this order.
        obtainRequest.writeFloat(f);
        Parcel transact = transact(4, obtainRequest);
        BinderWrapper asInterface = BinderWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
