package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receiving side of the camera change listener. The descriptor must match the sender.
 */
public abstract class CameraChangeListenerStub extends StubBase implements CameraChangeListener {
    public CameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 carries one CameraPosition. Other codes return false.
        if (i == 1) {
            CameraPosition cameraPosition = (CameraPosition) ParcelHelper.readParcelable(parcel, CameraPosition.CREATOR);
            // Trailing parcel data is rejected before onCameraChange runs.
            ParcelHelper.enforceNoDataAvail(parcel);
            onCameraChange(cameraPosition);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
