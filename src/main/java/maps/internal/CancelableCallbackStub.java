package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.StubBase;

/**
 * Receives completion of a cancelable operation: code 1 finishes, code 2 cancels.
 */
public abstract class CancelableCallbackStub extends StubBase implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onFinish();
                out.writeNoException();
                return true;
            case 2:
                onCancel();
                out.writeNoException();
                return true;
            // Any other code is left unhandled so the caller sees the transaction as unrecognized.
            default:
                return false;
        }
    }
}
