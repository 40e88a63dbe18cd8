package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with a single call that carries no arguments.
 */
public interface MapLoadedCallback extends IInterface {
    void onMapLoaded() throws RemoteException;
}
