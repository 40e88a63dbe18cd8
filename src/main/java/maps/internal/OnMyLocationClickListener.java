package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback for my-location taps, carrying the tapped Location.
 */
public interface OnMyLocationClickListener extends IInterface {
    public void onMyLocationClick(Location location) throws RemoteException;
}
