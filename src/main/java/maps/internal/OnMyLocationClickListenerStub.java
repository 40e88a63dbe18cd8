package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.ParcelHelper;
import maps.model.internal.StubBase;

/**
 * Receives taps on the my-location indicator with a platform Location value.
 */
public abstract class OnMyLocationClickListenerStub extends StubBase implements OnMyLocationClickListener {
    public OnMyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The Location is rebuilt through its own creator; the parcel must not hold more
                // after it.
                Location location = (Location) ParcelHelper.readParcelable(in, Location.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                onMyLocationClick(location);
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
