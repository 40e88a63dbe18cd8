package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.StubBase;

/**
 * Receiving side of the camera-move-canceled callback; dispatches incoming binder calls to
 * onCameraMoveCanceled.
 */
public abstract class CameraMoveCanceledListenerStub extends StubBase implements CameraMoveCanceledListener {

    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction code 1 is the only method; any other code returns false so the caller can
        // treat it as unknown.
        if (code != 1) {
            return false;
        }
        onCameraMoveCanceled();
        reply.writeNoException();
        return true;
    }
}
