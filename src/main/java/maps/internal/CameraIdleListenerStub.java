package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.StubBase;

/**
 * Receiving side of the camera idle listener. The call carries no arguments.
 */
public abstract class CameraIdleListenerStub extends StubBase implements CameraIdleListener {
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled, and other codes return false.
        if (i == 1) {
            onCameraIdle();
            // Written after onCameraIdle returns, so an exception from the callback skips it.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
