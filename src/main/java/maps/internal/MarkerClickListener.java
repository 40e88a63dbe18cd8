package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;

/**
 * Binder interface for marker clicks; the returned boolean is sent back to the caller.
 */
public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate marker) throws RemoteException;
}
