package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Client proxy for a feature click event held in another process.
 */
public final class FeatureClickEventProxy extends ProxyBase implements IInterface {

    public FeatureClickEventProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
    }

    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transact(1, obtainData());
        // The position is read with the LatLng creator matching the sender's parcelable layout.
        LatLng latLng = (LatLng) ParcelHelper.createParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    public final List getFeatures() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        // Features arrive as raw binders; callers must wrap each one, for example in FeatureProxy.
        ArrayList<IBinder> createBinderArrayList = reply.createBinderArrayList();
        reply.recycle();
        return createBinderArrayList;
    }
}
