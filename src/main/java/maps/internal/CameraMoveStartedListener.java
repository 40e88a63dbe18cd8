package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface called when the camera starts moving; the int gives the reason.
 */
public interface CameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason) throws RemoteException;
}
