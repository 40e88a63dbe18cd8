package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface called once a Street View panorama delegate is available.
 */
public interface StreetViewPanoramaReadyCallback extends IInterface {
    void onStreetViewPanoramaReady(StreetViewPanoramaDelegate map) throws RemoteException;
}
