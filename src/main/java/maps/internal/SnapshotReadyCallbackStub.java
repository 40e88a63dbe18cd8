package maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

import remote.BinderWrapper;

/**
 * Receiving side of the snapshot callback, which can deliver either a Bitmap or a wrapped object.
 */
public abstract class SnapshotReadyCallbackStub extends StubBase implements SnapshotReadyCallback {

    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Code 2 carries a binder-wrapped snapshot instead of a parcelled Bitmap.
            BinderWrapper snapshot = BinderWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            onSnapshotWrapperReady(snapshot);
        } else {
            // Code 1 carries the Bitmap parcelled through its CREATOR.
            Bitmap bitmap = (Bitmap) ParcelHelper.readCreator(data, Bitmap.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            onSnapshotBitmapReady(bitmap);
        }
        reply.writeNoException();
        return true;
    }
}
