package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for continuous camera-move notifications.
 */
public interface CameraMoveListener extends IInterface {
    void onCameraMove() throws RemoteException;
}
