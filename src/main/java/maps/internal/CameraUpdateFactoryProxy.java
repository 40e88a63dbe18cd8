package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapping.ObjectWrapper;
import maps.model.internal.ParcelHelper;
import maps.model.internal.ProxyBase;

/**
 * Binder proxy for the remote camera update factory; each call sends one transaction code
 * and returns the wrapped camera update from the reply.
 */
public final class CameraUpdateFactoryProxy extends ProxyBase implements CameraUpdateDelegate {
    public CameraUpdateFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    /**
     * Transaction codes are fixed by the remote interface; renumbering any call breaks the wire
     * contract.
     */
    @Override
    public final ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        // Write order must match the remote side's read order: the parcelable first, then any ints
        // or floats.
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, cameraPosition);
        Parcel reply = transact(7, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it; reading after recycle
        // would see a reused parcel.
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        Parcel reply = transact(8, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 10 carries bounds plus one int; the sized variant below uses code 11 with three ints in
     * width, height, padding order.
     */
    @Override
    public final ObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLngBounds);
        data.writeInt(i);
        Parcel reply = transact(10, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int
            padding) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bounds);
        data.writeInt(width);
        data.writeInt(height);
        data.writeInt(padding);
        Parcel reply = transact(11, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 9 is distinct from newLatLng's code 8 only by the trailing float zoom.
     */
    @Override
    public final ObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        data.writeFloat(f);
        Parcel reply = transact(9, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newZoom(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        Parcel reply = transact(4, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Both offsets are written x then y; swapping them would scroll along the wrong axis.
     */
    @Override
    public final ObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(xPixel);
        data.writeFloat(yPixel);
        Parcel reply = transact(3, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper zoomBy(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        Parcel reply = transact(5, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The zoom amount precedes the focus point, and x precedes y, matching the remote read order.
     */
    @Override
    public final ObjectWrapper zoomByWithFocus(float f, int x, int y) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        data.writeInt(x);
        data.writeInt(y);
        Parcel reply = transact(6, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * No arguments beyond the interface token, so the data parcel is passed straight through.
     */
    @Override
    public final ObjectWrapper zoomIn() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper zoomOut() throws RemoteException {
        Parcel reply = transact(1, obtainData());
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
