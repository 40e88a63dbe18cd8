package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Binder interface that receives long pressed positions as a LatLng.
 */
public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng latLng) throws RemoteException;
}
