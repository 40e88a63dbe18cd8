package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import remote.BinderWrapper;

/**
 * Binder interface for a map snapshot, delivered by one of two methods depending on transaction
 * code.
 */
public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotBitmapReady(Bitmap snapshot) throws RemoteException;

    void onSnapshotWrapperReady(BinderWrapper snapshot) throws RemoteException;
}
