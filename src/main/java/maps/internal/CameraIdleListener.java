package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with a single call that carries no arguments.
 */
public interface CameraIdleListener extends IInterface {
    void onCameraIdle() throws RemoteException;
}
