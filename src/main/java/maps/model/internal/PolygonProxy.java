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
 * Client-side binder proxy for a remote polygon; codes are fixed by the remote stub and must not
 * be renumbered.
 */
public final class PolygonProxy extends ProxyBase implements PolygonDelegate {
    public PolygonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        transactVoid(1, obtainData());
    }

    @Override
    public final void setStrokeWidth(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        transactVoid(7, data);
    }

    @Override
    public final void setTag(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        transactVoid(27, data);
    }

    @Override
    public final boolean isGeodesic() throws RemoteException {
        Parcel reply = transact(18, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel reply = transact(16, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setPoints(List list) throws RemoteException {
        Parcel data = obtainData();
        // Points are written untyped and read back with LatLng.CREATOR in getPoints.
        data.writeTypedList(list);
        transactVoid(3, data);
    }

    @Override
    public final void setFillColor(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        transactVoid(11, data);
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel data = obtainData();
        // Booleans are sent as 1 or 0 so readBoolean on the remote side can decode them.
        int initFlag = ParcelHelper.initFlag;
        data.writeInt(z ? 1 : 0);
        transactVoid(15, data);
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel data = obtainData();
        int initFlag = ParcelHelper.initFlag;
        data.writeInt(z ? 1 : 0);
        transactVoid(21, data);
    }

    @Override
    public final void setPattern(List list) throws RemoteException {
        Parcel data = obtainData();
        data.writeTypedList(list);
        transactVoid(25, data);
    }

    @Override
    public final void setGeodesic(boolean z) throws RemoteException {
        Parcel data = obtainData();
        int initFlag = ParcelHelper.initFlag;
        data.writeInt(z ? 1 : 0);
        transactVoid(17, data);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        transactVoid(13, data);
    }

    @Override
    public final void setStrokeColor(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        transactVoid(9, data);
    }

    @Override
    public final void setStrokeJoint(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        // The joint type is sent as a raw int; its meaning is defined by the remote side.
        transactVoid(23, data);
    }

    @Override
    public final float getStrokeWidth() throws RemoteException {
        Parcel reply = transact(8, obtainData());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transact(14, obtainData());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel reply = transact(22, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        Parcel reply = transact(10, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel reply = transact(20, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getFillColor() throws RemoteException {
        Parcel reply = transact(12, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final boolean equalsPolygon(PolygonDelegate polygonDelegate) throws RemoteException {
        Parcel data = obtainData();
        // Equality is evaluated remotely with the other polygon's binder.
        ParcelHelper.writeStrongInterface(data, polygonDelegate);
        Parcel reply = transact(19, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getStrokeJoint() throws RemoteException {
        Parcel reply = transact(24, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getTag() throws RemoteException {
        Parcel reply = transact(28, obtainData());
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return objectWrapper;
    }

    @Override
    public final void setHoles(List list) throws RemoteException {
        Parcel data = obtainData();
        // Holes use writeList rather than writeTypedList, so each element carries its own type and
        // is read back with readArrayList.
        data.writeList(list);
        transactVoid(5, data);
    }

    @Override
    public final List getHoles() throws RemoteException {
        Parcel reply = transact(6, obtainData());
        // The list of holes is rebuilt from the reply; its element types depend on what the sender
        // wrote.
        ArrayList list = ParcelHelper.readArrayList(reply);
        reply.recycle();
        return list;
    }

    @Override
    public final List getPoints() throws RemoteException {
        Parcel reply = transact(4, obtainData());
        ArrayList createTypedArrayList = reply.createTypedArrayList(LatLng.CREATOR);
        reply.recycle();
        return createTypedArrayList;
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
        Parcel reply = transact(26, obtainData());
        ArrayList createTypedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
