package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.StubBase;

/**
 * Receiving side of the camera-move callback; only transaction code 1 is handled.
 */
public abstract class CameraMoveListenerStub extends StubBase implements CameraMoveListener {

    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Unknown codes return false instead of throwing.
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
