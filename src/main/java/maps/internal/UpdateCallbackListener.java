package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.CircleDelegate;

/**
 * Binder-facing callback that hands a circle delegate to the receiver.
 */
public interface UpdateCallbackListener extends IInterface {
    public void onEvent(CircleDelegate circleDelegate) throws RemoteException;
}
