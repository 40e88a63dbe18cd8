package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;

/**
 * Binder interface for the three marker drag phases, matched to codes 1 to 3 in
 * MarkerDragListenerStub.
 */
public interface MarkerDragListener extends IInterface {
    void onMarkerDrag(MarkerDelegate marker) throws RemoteException;

    void onMarkerDragEnd(MarkerDelegate marker) throws RemoteException;

    void onMarkerDragStart(MarkerDelegate marker) throws RemoteException;
}
