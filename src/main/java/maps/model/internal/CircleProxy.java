package maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

import wrapper.ObjectWrapper;

/**
 * Client-side binder proxy for a remote circle; each call writes the interface descriptor via
 * obtainData, then arguments, and sends a fixed transaction code.
 */
public final class CircleProxy extends ProxyBase implements CircleDelegate {
    public CircleProxy(IBinder remote) {
        // This descriptor must match the remote stub's descriptor exactly or the remote side will
        // reject every transaction.
        super(remote, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    @Override
    public final void setStrokeColor(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        // Transaction codes are the wire contract with the remote stub; renumbering any of them
        // breaks every call that uses it.
        transactVoid(9, data);
    }

    @Override
    public final void setRadius(double d) throws RemoteException {
        Parcel data = obtainData();
        data.writeDouble(d);
        transactVoid(5, data);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        transactVoid(13, data);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        // Getters send an empty request, read the result from the reply, then recycle the reply so
        // the pooled Parcel is returned.
        Parcel reply = transact(16, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setCenter(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        // The LatLng is written through a helper rather than writeParcelable so the reader side
        // can use createParcelable on the same layout.
        ParcelHelper.writeParcelable(data, latLng);
        transactVoid(3, data);
    }

    @Override
    public final void setStrokeWidth(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        transactVoid(7, data);
    }

    @Override
    public final void setPattern(List list) throws RemoteException {
        Parcel data = obtainData();
        // Elements are written without class names, so the remote side must read them with a known
        // creator; getPattern uses PatternItem.CREATOR.
        data.writeTypedList(list);
        transactVoid(21, data);
    }

    @Override
    public final void setFillColor(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        transactVoid(11, data);
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel data = obtainData();
        int initFlag = ParcelHelper.initFlag;
        // Booleans travel as an int, 1 for true and 0 for false, matching readBoolean on the other
        // side.
        data.writeInt(z ? 1 : 0);
        transactVoid(19, data);
    }

    @Override
    public final boolean equalsCircle(CircleDelegate circleDelegate) throws RemoteException {
        Parcel data = obtainData();
        // Equality is decided remotely by passing the other delegate's binder; comparing proxies
        // locally would only compare wrappers.
        ParcelHelper.writeStrongInterface(data, circleDelegate);
        Parcel reply = transact(17, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setTag(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        transactVoid(23, data);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel reply = transact(20, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel data = obtainData();
        int initFlag = ParcelHelper.initFlag;
        data.writeInt(z ? 1 : 0);
        transactVoid(15, data);
    }

    @Override
    public final double getRadius() throws RemoteException {
        Parcel reply = transact(6, obtainData());
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final float getStrokeWidth() throws RemoteException {
        Parcel reply = transact(8, obtainData());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int getFillColor() throws RemoteException {
        Parcel reply = transact(12, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel reply = transact(18, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transact(14, obtainData());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        Parcel reply = transact(10, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getTag() throws RemoteException {
        Parcel reply = transact(24, obtainData());
        // A null binder in the reply yields a null wrapper rather than an exception.
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return objectWrapper;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List getPattern() throws RemoteException {
        Parcel reply = transact(22, obtainData());
        // The list is rebuilt from the reply with PatternItem.CREATOR, so callers get a fresh
        // ArrayList each time.
        ArrayList createTypedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final LatLng getCenter() throws RemoteException {
        Parcel reply = transact(4, obtainData());
        LatLng latLng = (LatLng) ParcelHelper.createParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final void remove() throws RemoteException {
        // Removal carries no arguments beyond the descriptor.
        transactVoid(1, obtainData());
    }
}
