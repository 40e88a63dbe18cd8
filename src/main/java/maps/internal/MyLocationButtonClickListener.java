package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for taps on the my-location button; the boolean is returned to the caller.
 */
public interface MyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick() throws RemoteException;
}
