package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Binder interface whose single method receives the Street View camera orientation.
 */
public interface StreetViewOrientationListener extends IInterface {
    void onOrientationChanged(StreetViewPanoramaOrientation orientation) throws RemoteException;
}
