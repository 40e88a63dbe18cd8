package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with two calls. setInfoWindowRenderer takes an InfoWindowRenderer.
 */
public interface InfoWindowAdapterDelegate extends IInterface {
    void deactivate() throws RemoteException;

    void setInfoWindowRenderer(InfoWindowRenderer infoWindowRenderer) throws RemoteException;
}
