package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ln.ObjectWrapper;

/**
 * Location updates arrive wrapped, so the receiver must unwrap the value itself.
 */
public interface OnMyLocationChangeListener extends IInterface {
    public void onMyLocationChanged(ObjectWrapper objectWrapper) throws RemoteException;
}
