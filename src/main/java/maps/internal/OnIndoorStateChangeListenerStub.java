package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.IndoorBuildingDelegate;
import maps.model.internal.IndoorBuildingDelegateFactory;
import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receives indoor building and level events; subclasses implement both callbacks.
 */
public abstract class OnIndoorStateChangeListenerStub extends StubBase implements OnIndoorStateChangeListener {
    public OnIndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            // Code 1 carries no payload, so nothing is read or checked before the callback.
            case 1:
                onIndoorLevelActivated();
                out.writeNoException();
                return true;
            case 2:
                IndoorBuildingDelegate indoorBuilding = IndoorBuildingDelegateFactory.asInterface(in.readStrongBinder());
                // Extra trailing data is rejected before the focus callback is invoked.
                ParcelHelper.enforceNoDataAvail(in);
                onIndoorBuildingFocused(indoorBuilding);
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
