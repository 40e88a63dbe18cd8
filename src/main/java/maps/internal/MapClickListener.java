package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Binder interface that receives map taps as a LatLng.
 */
public interface MapClickListener extends IInterface {
    void onMapClick(LatLng latLng) throws RemoteException;
}
