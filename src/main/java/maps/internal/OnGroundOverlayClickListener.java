package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.GroundOverlayDelegate;

/**
 * Client side of the ground overlay click callback, invoked through a binder.
 */
public interface OnGroundOverlayClickListener extends IInterface {
    public void onGroundOverlayClick(GroundOverlayDelegate groundOverlay) throws RemoteException;
}
