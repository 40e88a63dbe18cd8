package maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Client proxy for a remote map feature; each getter is one transaction with no arguments.
 */
public final class FeatureProxy extends ProxyBase implements Feature {

    public FeatureProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IFeatureDelegate");
    }

    @Override
    public final int getIndex() throws RemoteException {
        // Codes 1 to 5 must match the remote feature stub.
        Parcel reply = transact(1, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final String getDescription() throws RemoteException {
        Parcel reply = transact(4, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getName() throws RemoteException {
        Parcel reply = transact(3, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getFeatureId() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final Map getProperties() throws RemoteException {
        Parcel reply = transact(5, obtainData());
        // Properties arrive as a HashMap built from the reply, so value types depend on what the
        // remote side wrote.
        HashMap map = ParcelHelper.readHashMap(reply);
        reply.recycle();
        return map;
    }
}
