package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the camera-move-started callback; the reason arrives as a single int.
 */
public abstract class CameraMoveStartedListenerStub extends StubBase implements CameraMoveStartedListener {
    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The int is passed on unchanged, without checking its range.
        int readInt = data.readInt();
        ParcelHelper.enforceNoDataAvail(data);
        onCameraMoveStarted(readInt);
        reply.writeNoException();
        return true;
    }
}
