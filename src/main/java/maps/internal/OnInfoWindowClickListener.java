package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;

/**
 * Callback for info window clicks, keyed by the marker delegate.
 */
public interface OnInfoWindowClickListener extends IInterface {
    public void onInfoWindowClick(MarkerDelegate markerDelegate) throws RemoteException;
}
