package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for a panorama event that hands over the map delegate.
 */
public interface PanoramaEventCallback extends IInterface {
    void onPanoramaEvent(GoogleMapDelegate map) throws RemoteException;
}
