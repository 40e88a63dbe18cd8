package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for the notice that a camera move was canceled.
 */
public interface CameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled() throws RemoteException;
}
